/*
 * A deprecated frame that keeps one swappable child at index 1 and an invisible placeholder at
 * index 0. The setters store loading, empty, error or custom views, either inflated without a
 * parent or passed in ready, and setStatus puts the given view into slot 1.
 */
package com.alberio.base.views

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

@Deprecated("使用第三方开源视图类StateView替代")
class StatusView(context: Context) : FrameLayout(context) {
    companion object

    interface Comparator {

    }

    /**
     * init adds placeholders at 0 and 1 so this slot exists before the first setStatus.
     */
    private val contentIndex: Int = 1

    var originView: View? = null
    var loadingView: View? = null
        private set
    var emptyView: View? = null
        private set
    var errorView: View? = null
        private set
    var customeView: View? = null
        private set

    var currentStatus: Int = 1

    var comparator: Comparator = object : Comparator {

    }

    init {
        addView(View(context), 0)
        addView(View(context), contentIndex)
    }

    /**
     * With a null root the inflated view gets no layout params, so setStatus adds it with the
     * frame's defaults.
     */
    fun inflateLayout(@LayoutRes layoutResId: Int): View {
        return inflate(context, layoutResId, null)
    }

    fun setCustomView(@LayoutRes layoutResId: Int) {
        customeView = inflateLayout(layoutResId)

    }

    fun setCustomView(emptyView: View) {
        customeView = emptyView
    }

    fun setEmptyView(@LayoutRes layoutResId: Int) {
        emptyView = inflateLayout(layoutResId)

    }

    fun setEmptyView(emptyView: View) {
        this.emptyView = emptyView
    }

    fun setErrorView(@LayoutRes layoutResId: Int) {
        errorView = inflateLayout(layoutResId)
    }

    fun setErrorView(emptyView: View) {
        errorView = emptyView
    }

    fun setLoadingView(@LayoutRes layoutResId: Int) {
        loadingView = inflateLayout(layoutResId)
    }

    fun setLoadingView(loadingView: View) {
        this.loadingView = loadingView
    }

    /**
     * A null view leaves the frame unchanged; the view must have no parent, or addView throws.
     */
    fun setStatus(view: View?) {
        if (view == null)
            return;

        if (getChildAt(contentIndex) != null) {
            removeViewAt(contentIndex);
        }

        val lp = view.layoutParams
        if (lp != null) {
            addView(view, contentIndex, lp)
        } else {
            addView(view, contentIndex)
        }
        view.visibility = View.VISIBLE

        getChildAt(contentIndex)?.visibility = View.VISIBLE
        // Index 0 becomes invisible, not gone, so it still takes layout space.
        getChildAt(0)?.visibility = View.INVISIBLE
        this.requestLayout()
    }

}
