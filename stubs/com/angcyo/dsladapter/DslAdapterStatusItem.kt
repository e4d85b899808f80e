// Stand-in for DslAdapter's DslAdapterStatusItem and load-more item (not served here): only the members this app uses.
package com.angcyo.dsladapter

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** The item shown instead of the list while it is empty, loading or failed. */
open class DslAdapterStatusItem : DslAdapterItem() {

    companion object {
        const val ITEM_STATE_NONE = 0
        const val ITEM_STATE_EMPTY = 1
        const val ITEM_STATE_LOADING = 2
        const val ITEM_STATE_ERROR = 3
    }

    /** Layout per state; a state without one gets a plain text view ([R.id.text_view]). */
    val itemStateLayoutMap: MutableMap<Int, Int> = HashMap()

    var itemState: Int = ITEM_STATE_NONE

    /** Called when the loading state is shown, to load the first page. */
    var onRefresh: (DslViewHolder) -> Unit = {}

    private var refreshCalled = false

    override var itemLayoutId: Int
        get() = itemStateLayoutMap[itemState] ?: -1
        set(value) {
            itemStateLayoutMap[itemState] = value
        }

    internal fun changeState(state: Int) {
        if (state != itemState || state != ITEM_STATE_LOADING) refreshCalled = false
        itemState = state
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        onBindStateLayout(itemHolder, itemState)
        if (itemState == ITEM_STATE_LOADING && !refreshCalled) {
            refreshCalled = true
            // after the bind: a refresh that changes the adapter must not run inside the layout pass
            itemHolder.itemView.post { onRefresh(itemHolder) }
        }
    }

    /** Binds the view of [state]; the default view gets a text and, when failed, a retry click. */
    open fun onBindStateLayout(itemHolder: DslViewHolder, state: Int) {
        itemHolder.tv(R.id.text_view)?.text = when (state) {
            ITEM_STATE_EMPTY -> "暂无数据"
            ITEM_STATE_LOADING -> "加载中..."
            ITEM_STATE_ERROR -> "加载失败, 点击重试"
            else -> ""
        }
        itemHolder.v<View>(R.id.progress_bar)?.visibility =
            if (state == ITEM_STATE_LOADING) View.VISIBLE else View.GONE
        if (state == ITEM_STATE_ERROR) {
            itemHolder.clickItem { itemDslAdapter?.toLoading() }
        } else {
            itemHolder.itemView.setOnClickListener(null)
            itemHolder.itemView.isClickable = false
        }
    }

    override fun createItemView(parent: ViewGroup): View = statusView(parent, ViewGroup.LayoutParams.MATCH_PARENT)
}

/** The footer that asks for the next page when it comes into view. */
open class DslLoadMoreItem : DslAdapterItem() {

    companion object {
        /** Not shown (before the first page arrived). */
        const val LOAD_MORE_HIDE = -1
        /** More pages: [onLoadMore] is called when the footer is shown. */
        const val LOAD_MORE_NORMAL = 0
        const val LOAD_MORE_LOADING = 1
        const val LOAD_MORE_NO_MORE = 2
        const val LOAD_MORE_ERROR = 3
    }

    var itemState: Int = LOAD_MORE_HIDE

    var onLoadMore: (DslViewHolder) -> Unit = {}

    init {
        itemSpanCount = -1
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        if (itemState == LOAD_MORE_NORMAL) {
            itemState = LOAD_MORE_LOADING
            onLoadMore(itemHolder)
        }
        itemHolder.tv(R.id.text_view)?.text = when (itemState) {
            LOAD_MORE_LOADING -> "加载中..."
            LOAD_MORE_NO_MORE -> "没有更多了"
            LOAD_MORE_ERROR -> "加载失败, 点击重试"
            else -> ""
        }
        itemHolder.v<View>(R.id.progress_bar)?.visibility =
            if (itemState == LOAD_MORE_LOADING) View.VISIBLE else View.GONE
        if (itemState == LOAD_MORE_ERROR) {
            itemHolder.clickItem {
                itemState = LOAD_MORE_NORMAL
                updateAdapterItem()
            }
        } else {
            itemHolder.itemView.setOnClickListener(null)
            itemHolder.itemView.isClickable = false
        }
    }

    override fun createItemView(parent: ViewGroup): View = statusView(parent, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** A centred progress bar and text ([R.id.text_view]). */
private fun statusView(parent: ViewGroup, height: Int): View {
    val context = parent.context
    val density = context.resources.displayMetrics.density
    return LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        val padding = (16 * density).toInt()
        setPadding(padding, padding, padding, padding)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        addView(ProgressBar(context).apply {
            id = R.id.progress_bar
            val size = (20 * density).toInt()
            layoutParams = LinearLayout.LayoutParams(size, size).apply { rightMargin = (8 * density).toInt() }
        })
        addView(TextView(context).apply {
            id = R.id.text_view
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        })
    }
}
