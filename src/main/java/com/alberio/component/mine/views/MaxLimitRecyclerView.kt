/*
 * Measures exactly as a RecyclerView does, then reports that width and height again with any value
 * not above zero replaced by zero.
 */
package com.alberio.component.mine.views

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

class MaxLimitRecyclerView(context: Context) : RecyclerView(context) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight
        // For example, a measured width of 480 stays 480 and a height of 0 stays 0.
        val width: Int = if (this.measuredWidth > 0) measuredWidth else 0
        val height = if (this.measuredHeight > 0) measuredHeight else 0
        setMeasuredDimension(width, height)
    }
}
