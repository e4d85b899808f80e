/*
 * Restyles the home title bar for a light or a dark look. When dark is set, the left and right
 * texts get black text and black top icons and the search box gets the gray background; otherwise
 * they get white ones and the other search background. The color argument goes straight to the
 * title bar as its background alpha, and HomeTitleBarScrollListener passes values from 0 to 255.
 */
package com.alberio.component.home.helper

import android.content.Context

import androidx.core.content.ContextCompat

import com.alberio.base.views.CommonTitleBar
import com.alberio.component.home.R

/**
 * 首页标题栏样式应用类
 * 此类负责根据滚动的位置和滚动的透明度应用不同的样式
 */
object HomeTitleBarHelper {

    /**
     * Each call sets every styled piece again, so the result depends only on the arguments and not
     * on the bar's earlier look.
     */
    fun applyTitleBarStyle(context: Context, titleBar: CommonTitleBar, color: Int, dark: Boolean) {
        var colorModel = color
        val searchViewBackgroundRes: Int

        if (dark) { //对应的图标使用黑色图标
            titleBar.setLeftTextColor(ContextCompat.getColor(context, R.color.colorCommonTextBlack))
            titleBar.setLeftTextDrawableTop(R.drawable.home_titlebar_message_icon_black)
            titleBar.setRightTextColor(ContextCompat.getColor(context, R.color.colorCommonTextBlack))
            titleBar.setRightTextDrawableTop(R.drawable.home_title_sign_in_icon_black)
            searchViewBackgroundRes = R.drawable.common_shape_titlebar_search_gray_bg
        } else { //对应的图标使用白色图标
            titleBar.setLeftTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            titleBar.setLeftTextDrawableTop(R.drawable.home_titlebar_message_icon)
            titleBar.setRightTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            titleBar.setRightTextDrawableTop(R.drawable.home_title_sign_in_icon)
            searchViewBackgroundRes = R.drawable.common_shape_titlebar_search_bg
        }

        titleBar.setCenterSearchViewBackground(searchViewBackgroundRes)
        titleBar.setTitleViewBackgroundAlpha(colorModel)
    }
}
