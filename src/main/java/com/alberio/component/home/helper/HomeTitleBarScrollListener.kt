/*
 * Turns the vertical scroll offset of a NestedScrollView into a title-bar opacity between 0 and 1.
 * It stores that opacity in the shared FloatRef, so other holders of the ref can read it, and then
 * restyles the bar through HomeTitleBarHelper. Opacity above 0.5 picks the dark icons.
 */
package com.alberio.component.home.helper

import android.content.Context

import androidx.core.widget.NestedScrollView

import com.alberio.base.views.CommonTitleBar

import kotlin.jvm.internal.Ref

class HomeTitleBarScrollListener(
        private val scrollStart: Int, //滑动开始值
        private val alpha: Ref.FloatRef,  //标题的滑动透明值
        private val scrollRange: Int, //滑动使标题变为不透明
        private val context: Context,
        private val titleBar: CommonTitleBar
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY <= scrollStart) { //未滑动
            alpha.element = 0.0f
        } else if (scrollStart + 1 <= scrollY && scrollRange > scrollY) { //滑动中
            // For example, scrollRange 400 and scrollY 200 give 0.5. The ratio uses scrollY
            // itself, not scrollY minus scrollStart.
            alpha.element = scrollY / scrollRange.toFloat() * 1f
            if (alpha.element > 1)
                alpha.element = 1f
        } else //滑动超出
            alpha.element = 1f

        when {
            alpha.element <= 0 -> HomeTitleBarHelper.applyTitleBarStyle(context, titleBar, 0, false)
            alpha.element >= 1 -> HomeTitleBarHelper.applyTitleBarStyle(context, titleBar, 255, true)
            // An opacity of exactly 0.5 falls to the light style with alpha 127.
            alpha.element > 0.5 -> HomeTitleBarHelper.applyTitleBarStyle(context, titleBar, (alpha.element * 255).toInt(), true)
            else -> HomeTitleBarHelper.applyTitleBarStyle(context, titleBar, (alpha.element * 255).toInt(), false)
        }
    }

}
