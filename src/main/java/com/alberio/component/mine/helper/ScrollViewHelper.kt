package com.alberio.component.mine.helper

/**
 * Holds no members; scroll fading is done by ScrollViewChangeListener.
 */
object ScrollViewHelper {
    /** Fades the floating header in as the content scrolls past the first 10 dp, fully shown at 100 dp. */
    fun bindScrollViewChangeEvent(context: android.content.Context, scrollView: androidx.core.widget.NestedScrollView, floatView: android.view.View) {
        val density = context.resources.displayMetrics.density
        floatView.alpha = 0f
        scrollView.setOnScrollChangeListener(ScrollViewChangeListener((10 * density).toInt(), kotlin.jvm.internal.Ref.FloatRef(), (100 * density).toInt(), floatView))
    }
}
