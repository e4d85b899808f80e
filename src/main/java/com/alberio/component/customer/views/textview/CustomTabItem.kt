/*
 * A tab view for DslTabLayout: it inflates a layout holding one title TextView into itself and
 * lets callers change that title afterwards.
 */
package com.alberio.component.customer.views.textview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.angcyo.tablayout.DslTabLayout
import com.alberio.component.customer.R

class CustomTabItem(context: Context) : LinearLayout(context) {
    val tabContext: Context
    private var titleView: TextView? = null

    init {
        this.tabContext = context
        // DslTabLayout's own params type, filling the parent, so this view carries the params
        // class the tab layout uses for its children.
        val tabLayoutParams: DslTabLayout.LayoutParams = DslTabLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        this.layoutParams = tabLayoutParams

        // Inflated with attachToRoot false so the XML root keeps its own layout params, then
        // attached explicitly by addView below.
        val rootView: View =
            LayoutInflater.from(this.tabContext).inflate(
                R.layout
                    .customer_tab_item_layout, this, false
            )
        titleView = rootView.findViewById(R.id.tv_tab)

        this.addView(rootView)
    }

    public fun setTitle(title: String?) {
        titleView?.text = title
    }

}
