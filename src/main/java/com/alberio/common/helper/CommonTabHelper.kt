package com.alberio.common.helper

import android.content.Context
import android.view.ViewGroup
import com.angcyo.tablayout.DslTabLayout
import com.alberio.common.views.textview.CommonTabView
import com.xuexiang.xutil.display.DensityUtils

object CommonTabHelper {

    /**
     * rightMarginDp defaults to 15 and is passed with the context to DensityUtils before becoming
     * the right margin.
     */
    fun createTabWithMargin(
        mContext: Context,
        text: String?,
        rightMarginDp: Float = 15f
    ): CommonTabView {
        val itemW = CommonTabView(mContext).apply {
            setText(text)
            layoutParams = DslTabLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                rightMargin = DensityUtils.dp2px(mContext, rightMarginDp)
            }
        }
        return itemW
    }

    /**
     * Text size is fixed at 15 whatever size is; size only feeds the minimum height. 12dp each
     * side keeps the tabs of a row apart.
     */
    fun createTabView(mContext: Context, s: String?, size: Float): CommonTabView {
        val itemW = CommonTabView(mContext).apply {
            setText(s)
            setTextSize(15f)
            setMinHeight(DensityUtils.dp2px(size))
            setPadding(DensityUtils.dp2px(12f), 0, DensityUtils.dp2px(12f), 0)
        }
        return itemW
    }
}
