/*
 * Fades a view in as a NestedScrollView scrolls down: each scroll event turns scrollY into an
 * alpha between 0 and 1, stores it in the shared FloatRef, then applies it to targetView.
 */
package com.alberio.component.mine.helper

import android.view.View
import androidx.core.widget.NestedScrollView
import kotlin.jvm.internal.Ref

class ScrollViewChangeListener(
    val scrollThreshold: Int,
    private val alphaRef: Ref.FloatRef,
    private val scrollRange: Int,
    private val targetView: View
) :
    NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        scrollView: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        alphaRef.element = when {
            // 下滑距离小于等于scrollThreshold，targetView不显示，alpha=0f
            scrollY <= scrollThreshold -> 0f
            // 超出scrollRange时完全显示，否则按下滑比例渐变，最大为1f
            else -> {
                if ((scrollThreshold + 1) > scrollY || scrollRange <= scrollY) {
                    1f
                } else {
                    // The ratio is scrollY over scrollRange, not counted from scrollThreshold:
                    // with threshold 10 and range 100, scrollY 50 gives 0.5, and scrollY 11 jumps
                    // straight to 0.11.
                    alphaRef.element = 1f * scrollY / scrollRange
                    if (alphaRef.element > 1) alphaRef.element = 1f
                    alphaRef.element
                }
            }
        }
        // targetView显示
        targetView.alpha = alphaRef.element
    }
}
