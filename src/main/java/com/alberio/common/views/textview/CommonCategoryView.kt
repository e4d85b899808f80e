/*
 * Inflates the category tab layout into this LinearLayout, keeps its tv_name TextView in nameView,
 * and lets setName write the tab label through that reference.
 */
package com.alberio.common.views.textview

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.alberio.common.R

/**
 * 分类Tab view
 */

class CommonCategoryView(private val context: Context): LinearLayout(context) {
    var nameView: TextView? = null
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.common_category_tab_layout, this, false)
        nameView = view.findViewById(R.id.tv_name)
        this.addView(view)
    }
    fun setName(name: String) {
        nameView?.text = name
    }
}
