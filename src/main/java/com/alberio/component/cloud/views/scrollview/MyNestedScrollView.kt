/*
 * A NestedScrollView that scrolls its top block (cl_content) first and hands any leftover scroll
 * to the list (rv_list) below it. onFinishInflate finds both children, and it must run before
 * onMeasure, which reads them. onMeasure sizes the list to this view's height and records the
 * block's height in contentHeight. onNestedPreScroll and fling both read contentHeight to decide
 * how much of a drag or fling this view takes. Below that height this view scrolls, and past it
 * the list scrolls.
 */
package com.alberio.component.cloud.views.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.alberio.common.utils.FlingUtil
import com.alberio.component.cloud.R

class MyNestedScrollView : NestedScrollView {
    lateinit var mContext: Context
    lateinit var linLayout: LinearLayout
    lateinit var contentTv: ConstraintLayout
    lateinit var recyclerView: RecyclerView
    /**
     * Measured height of the top block, refreshed on every measure pass; it is the scrollY at
     * which this view stops scrolling and the list takes over.
     */
    var contentHeight = 0

    constructor(context: Context) : super(context) {
        this.mContext = context;
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context;
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        recyclerView = findViewById(R.id.rv_list)
        contentTv = findViewById(R.id.cl_content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val params = recyclerView.layoutParams as LinearLayout.LayoutParams
        // measuredHeight still holds the previous pass's value here, since super.onMeasure has not
        // run yet.
        params.height = measuredHeight


        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        contentHeight = contentTv.measuredHeight
    }

    // 滚动事件，每次滚动前都会调用该方法
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {

        // Drags only consume distance while the block is still partly visible; once scrollY
        // reaches contentHeight nothing is consumed and the child gets all of dy.
        if (scrollY < contentHeight) {
            if (scrollY + dy <= contentHeight) {
                scrollBy(0, dy);
                consumed[1] = dy;
            } else if (scrollY + dy > contentHeight) {
                //如果滑动距离会超过内容（TextView）的尾部，则只滑动剩余距离，不多滑
                //如果刚好滑到尾部，则剩余距离为0，也不进入这个判断
                var ddy = contentHeight - scrollY
                // Example: contentHeight 300, scrollY 250 and dy 80 give ddy 50, so this view
                // stops at 300 and the remaining 30 stays for the child.
                scrollBy(0, ddy);
                consumed[1] = ddy;
            }
        }
    }

    /**
     * Splits one fling into two distances when it would cross the block's end; with scrollY
     * already at or past contentHeight this does nothing.
     */
    override fun fling(velocityY: Int) {
        var d = FlingUtil.getFlingDistance(mContext, velocityY)
        // 这个是上面的TextView的高度，当滑动距离超过TextView高度时，由RecyclerView自己接管
        if (scrollY < contentHeight) {
            // 上列表滑动，滑动距离为d
            if (scrollY + d <= contentHeight) {
                // The whole fling distance fits inside the block, so the normal fling is enough.
                super.fling(velocityY)
            } else if (scrollY + d > contentHeight) {
                // 这里判断的是上列表加上要滑动的距离d是否超过了顶部TextView的高度，超过则把剩余距离计算出来，给RecyclerView滑动
                // 首先计算出顶部的TextView剩余可滑动的距离
                var dd = contentHeight - scrollY
                // Example: contentHeight 300, scrollY 100 and d 500 give dd 200 for this view,
                // then restDistance 300 is converted back to a velocity for the list, with the
                // sign taken from velocityY.
                var v = FlingUtil.getFlingVelocity(mContext, dd.toDouble())
                super.fling(if (velocityY > 0) v else -v)

                // 下半截的滑动距离由RecyclerView自己接管，它会同上列表一样，根据算法算出一个滚动距离，
                val restDistance = d - dd // 这是下半截的滑动距离
                v = FlingUtil.getFlingVelocity(mContext, restDistance)
                if (velocityY > 0) {
                    recyclerView.fling(0, v)
                } else {
                    recyclerView.fling(0, -v)
                }

            }
        }
    }
}
