// Stand-in for DslTabLayout (not served here): only the members this app uses.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView

/** Callbacks of a [DslTabLayout]. */
open class DslTabLayoutConfig {

    /** The selected tab changed: the previous index, the selected indexes, whether it was already selected, and whether a tap did it. */
    var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { _, _, _, _ -> }

    /** Asked before a tab is selected; returning true refuses the selection. */
    var onSelectItemView: (itemView: View, index: Int, select: Boolean, fromUser: Boolean) -> Boolean =
        { _, _, _, _ -> false }
}

/**
 * A row of tab views (its children). A tap on a child selects it: the child gets isSelected and
 * [DslTabLayoutConfig.onSelectIndexChange] is called.
 */
open class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val tabLayoutConfig = DslTabLayoutConfig()

    /** Give every tab the same width (the widest, or the layout width shared out when it is exact). */
    var itemIsEquWidth: Boolean = false
        set(value) {
            field = value
            requestLayout()
        }

    /** Use equal widths only when the tabs together are narrower than the layout. */
    var itemAutoEquWidth: Boolean = false
        set(value) {
            field = value
            requestLayout()
        }

    init {
        // Only tab_item_auto_equ_width is read here, and from the app's own styleable; the
        // library's layout reads many more tab attributes, and this stub ignores all the others.
        val a = context.obtainStyledAttributes(attrs, com.alberio.app.R.styleable.DslTabLayout)
        itemAutoEquWidth = a.getBoolean(com.alberio.app.R.styleable.DslTabLayout_tab_item_auto_equ_width, false)
        a.recycle()
    }

    /** Index of the selected tab, -1 for none. */
    var currentItemIndex: Int = -1
        private set

    private val selectListeners = mutableListOf<(index: Int, fromUser: Boolean) -> Unit>()

    private var scrollOffset = 0
    private var contentWidth = 0

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        tabLayoutConfig.config()
    }

    /** Selects the tab at [index]; [notify] calls the listeners, [fromUser] is passed on to them. */
    @JvmOverloads
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        val view = getChildAt(index) ?: return
        val reselect = index == currentItemIndex
        if (!reselect && notify && tabLayoutConfig.onSelectItemView(view, index, true, fromUser)) return
        val from = currentItemIndex
        currentItemIndex = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        scrollToTab(index)
        if (notify) tabLayoutConfig.onSelectIndexChange(from, listOf(index), reselect, fromUser)
        selectListeners.toList().forEach { it(index, fromUser) }
    }

    /** For [com.angcyo.tablayout.delegate2.ViewPager2Delegate]: told of every selection. */
    internal fun addOnSelectListener(listener: (index: Int, fromUser: Boolean) -> Unit) {
        selectListeners.add(listener)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it), notify = true, fromUser = true) }
        if (currentItemIndex < 0) post { if (currentItemIndex < 0 && childCount > 0) setCurrentItem(0, false) }
        child.isSelected = indexOfChild(child) == currentItemIndex
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        if (currentItemIndex >= childCount) currentItemIndex = -1
        if (childCount == 0) {
            currentItemIndex = -1
            scrollOffset = 0
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val padH = paddingLeft + paddingRight
        val padV = paddingTop + paddingBottom
        val childHeightSpec = if (heightMode == MeasureSpec.UNSPECIFIED) {
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        } else {
            MeasureSpec.makeMeasureSpec((heightSize - padV).coerceAtLeast(0), MeasureSpec.AT_MOST)
        }
        val visible = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }
        var total = 0
        var widest = 0
        for (child in visible) {
            measureTab(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec)
            val lp = child.layoutParams as LayoutParams
            total += child.measuredWidth + lp.leftMargin + lp.rightMargin
            widest = maxOf(widest, child.measuredWidth)
        }
        val available = widthSize - padH
        val equal = visible.isNotEmpty() && widthMode != MeasureSpec.UNSPECIFIED &&
            (itemIsEquWidth || (itemAutoEquWidth && total < available))
        if (equal) {
            total = 0
            for (child in visible) {
                val lp = child.layoutParams as LayoutParams
                val w = (available / visible.size - lp.leftMargin - lp.rightMargin).coerceAtLeast(0)
                measureTab(child, MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), childHeightSpec)
                total += child.measuredWidth + lp.leftMargin + lp.rightMargin
            }
        } else if (widthMode != MeasureSpec.UNSPECIFIED) {
            // tabs asking for match_parent share the room left
            val matchParent = visible.filter { (it.layoutParams as LayoutParams).width == ViewGroup.LayoutParams.MATCH_PARENT }
            if (matchParent.isNotEmpty()) {
                val fixed = visible.filter { it !in matchParent }.sumOf {
                    val lp = it.layoutParams as LayoutParams
                    it.measuredWidth + lp.leftMargin + lp.rightMargin
                }
                val share = ((available - fixed) / matchParent.size).coerceAtLeast(0)
                total = fixed
                for (child in matchParent) {
                    val lp = child.layoutParams as LayoutParams
                    val w = (share - lp.leftMargin - lp.rightMargin).coerceAtLeast(0)
                    measureTab(child, MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), childHeightSpec)
                    total += share
                }
            }
        }
        var maxHeight = 0
        for (child in visible) {
            val lp = child.layoutParams as LayoutParams
            maxHeight = maxOf(maxHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        contentWidth = total
        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> minOf(widthSize, total + padH)
            else -> total + padH
        }
        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> minOf(heightSize, maxHeight + padV)
            else -> maxHeight + padV
        }
        setMeasuredDimension(width, height)
        // tabs with match_parent height fill the row
        for (child in visible) {
            val lp = child.layoutParams as LayoutParams
            if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                val h = (height - padV - lp.topMargin - lp.bottomMargin).coerceAtLeast(0)
                child.measure(
                    MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
                )
            }
        }
    }

    private fun measureTab(child: View, widthSpec: Int, heightSpec: Int) {
        val lp = child.layoutParams as LayoutParams
        val w = if (MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY || lp.width < 0) {
            widthSpec
        } else {
            MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
        }
        val h = if (lp.height >= 0) MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) else heightSpec
        child.measure(w, h)
    }

    /**
     * Tabs are placed side by side and centred in the height, and nothing else is drawn; the
     * library's layout can also draw a selection indicator under the tabs, which this stub cannot.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = paddingLeft - scrollOffset
        val innerHeight = b - t - paddingTop - paddingBottom
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as LayoutParams
            x += lp.leftMargin
            val top = paddingTop + lp.topMargin +
                ((innerHeight - lp.topMargin - lp.bottomMargin - child.measuredHeight) / 2).coerceAtLeast(0)
            child.layout(x, top, x + child.measuredWidth, top + child.measuredHeight)
            x += child.measuredWidth + lp.rightMargin
        }
    }

    /** Scrolls the row (when wider than the layout) so that the tab at [index] is in view. */
    private fun scrollToTab(index: Int) {
        val child = getChildAt(index) ?: return
        val inner = width - paddingLeft - paddingRight
        if (inner <= 0 || contentWidth <= inner) {
            if (scrollOffset != 0) {
                scrollOffset = 0
                requestLayout()
            }
            return
        }
        // The row moves only here, when a tab is selected, and it jumps to the new offset at once;
        // the library's layout also lets the user drag or fling a wide row by touch, which this
        // stub does not handle.
        val childLeft = child.left + scrollOffset - paddingLeft
        val target = (childLeft + child.width / 2 - inner / 2).coerceIn(0, contentWidth - inner)
        if (target != scrollOffset) {
            scrollOffset = target
            requestLayout()
        }
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = LayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams =
        if (p is MarginLayoutParams) LayoutParams(p) else LayoutParams(p)

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    open class LayoutParams : MarginLayoutParams {
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: MarginLayoutParams) : super(source)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }
}
