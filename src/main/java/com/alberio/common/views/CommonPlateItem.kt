/*
 * A section header row. The attribute constructor reads the title text, the more-button text, the
 * visibility flags and the title left margin; initView then inflates common_plate_item_layout into
 * this LinearLayout and applies them. Taps on the more view go to whichever OnItemListener is set
 * at that moment.
 */
package com.alberio.common.views

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alberio.common.R

class CommonPlateItem : LinearLayout {
    private var titleView: TextView? = null
    private var moreView: TextView? = null
    private var dividerLine: View? = null
    private var itemListener: OnItemListener? = null
    private var showBottomLine = true
    private var showRightButton = true
    private var leftText: String? = null
    private var rightText: String? = null
    private var titleMarginLeft = 0

    /**
     * Without attributes, the title and more text stay null, both views stay visible, and the
     * title margin is 0.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.CommonPlateItemStyle
        )
        leftText = a.getString(R.styleable.CommonPlateItemStyle_itemLeftText)
        rightText = a.getString(R.styleable.CommonPlateItemStyle_itemRightText)
        showBottomLine = a.getBoolean(R.styleable.CommonPlateItemStyle_showItemBottomLine, true)
        showRightButton = a.getBoolean(R.styleable.CommonPlateItemStyle_showItemRightButton, true)
        // The default margin comes from MediaSessionCompat.dp2px(context, 5).
        titleMarginLeft = a.getDimension(R.styleable.CommonPlateItemStyle_titleMarginLeft, MediaSessionCompat.dp2px(context, 5).toFloat()).toInt()
        a.recycle()
        initView()
    }


    private fun initView() {
        val view = LayoutInflater.from(context).inflate(
            R.layout.common_plate_item_layout, this, false
        )
        titleView = view.findViewById(R.id.tv_plate_title)
        moreView = view.findViewById(R.id.tv_plate_more)
        dividerLine = view.findViewById(R.id.divider_line)
        titleView?.text = leftText
        // The title view's parent in the layout must be a RelativeLayout; otherwise this cast
        // throws.
        var layoutParams = titleView?.layoutParams as RelativeLayout.LayoutParams
        layoutParams.leftMargin=titleMarginLeft
        titleView?.layoutParams=layoutParams
        moreView?.text = rightText
        moreView?.visibility = if (showRightButton) View.VISIBLE else View.GONE
        dividerLine?.visibility = if (showBottomLine) View.VISIBLE else View.GONE
        // The layout is inflated with attachToRoot false and added here, so its root becomes a
        // single child of this view.
        addView(view)
        moreView?.let {
            // The listener is looked up on each click, so setOnItemListener may be called after
            // construction; with no listener set, a click does nothing.
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                itemListener?.onMoreClick()
            }
        }
    }

    fun setOnItemListener(onItemListener: OnItemListener) {
        itemListener = onItemListener
    }

    interface OnItemListener {
        fun onMoreClick()
    }
}
