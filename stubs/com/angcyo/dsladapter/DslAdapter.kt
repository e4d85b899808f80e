// Stand-in for DslAdapter's DslAdapter (not served here): only the members this app uses.
package com.angcyo.dsladapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over [DslAdapterItem]s. Shows [dslAdapterStatusItem] alone while it is
 * not in the "none" state, else the data items (less the ones folded under a closed group head)
 * and, once paging started, [dslLoadMoreItem] at the end.
 */
open class DslAdapter(dataItems: List<DslAdapterItem>? = null) : RecyclerView.Adapter<DslViewHolder>() {

    /** The items added to the adapter. */
    val dataItems: MutableList<DslAdapterItem> = mutableListOf()

    /** The items on screen, built from [dataItems] by [notifyDataChanged]. */
    val adapterItems: MutableList<DslAdapterItem> = mutableListOf()

    var dslAdapterStatusItem: DslAdapterStatusItem = DslAdapterStatusItem()
        set(value) {
            val state = field.itemState
            field = value
            value.itemDslAdapter = this
            value.changeState(state)
            notifyDataChanged()
        }

    var dslLoadMoreItem: DslLoadMoreItem = DslLoadMoreItem()

    val itemSelectorHelper: ItemSelectorHelper = ItemSelectorHelper(this)

    private var loadMoreEnable = true

    private var batch = false

    private val layoutLessItems = HashMap<Int, DslAdapterItem>()

    init {
        dslAdapterStatusItem.itemDslAdapter = this
        dslLoadMoreItem.itemDslAdapter = this
        dataItems?.let { resetData(it) }
    }

    override fun getItemCount(): Int = adapterItems.size

    fun getItemData(position: Int): DslAdapterItem? = adapterItems.getOrNull(position)

    override fun getItemViewType(position: Int): Int {
        val item = adapterItems[position]
        val layoutId = item.itemLayoutId
        if (layoutId > 0) return layoutId
        val type = -1 - (item.javaClass.name.hashCode() and 0xffffff)
        layoutLessItems[type] = item
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DslViewHolder {
        val view = if (viewType > 0) {
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        } else {
            (layoutLessItems[viewType] ?: DslAdapterItem()).createItemView(parent)
        }
        return DslViewHolder(view)
    }

    override fun onBindViewHolder(holder: DslViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: DslViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = adapterItems[position]
        item.itemDslAdapter = this
        item.itemViewHolder = holder
        holder.itemView.isSelected = item.itemIsSelected
        val click = item.itemClick
        if (click != null) {
            holder.itemView.setOnClickListener { click(it) }
        } else if (item !is DslAdapterStatusItem && item !is DslLoadMoreItem) {
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false
        }
        item.itemBind(holder, position, item, payloads)
    }

    /** Rebuilds [adapterItems] from [dataItems] and the status/load-more items, then refreshes. */
    open fun notifyDataChanged() {
        if (batch) return
        adapterItems.clear()
        if (dslAdapterStatusItem.itemState != DslAdapterStatusItem.ITEM_STATE_NONE) {
            adapterItems.add(dslAdapterStatusItem)
        } else {
            var head: DslAdapterItem? = null
            for (item in dataItems) {
                if (item.itemIsGroupHead) {
                    head = item
                    adapterItems.add(item)
                } else if (head == null || head.itemGroupExtend) {
                    adapterItems.add(item)
                }
            }
            if (loadMoreEnable && dataItems.isNotEmpty() &&
                dslLoadMoreItem.itemState != DslLoadMoreItem.LOAD_MORE_HIDE
            ) {
                adapterItems.add(dslLoadMoreItem)
            }
        }
        notifyDataSetChanged()
    }

    /** Runs [action] (which may add many items) and refreshes once. */
    fun render(action: DslAdapter.() -> Unit): DslAdapter {
        val nested = batch
        batch = true
        try {
            action()
        } finally {
            batch = nested
        }
        notifyDataChanged()
        return this
    }

    fun addLastItem(item: DslAdapterItem) {
        item.itemDslAdapter = this
        dataItems.add(item)
        notifyDataChanged()
    }

    fun removeItem(item: DslAdapterItem) {
        if (dataItems.remove(item)) notifyDataChanged()
    }

    /** Removes all the data items. */
    fun clearItems() {
        dataItems.clear()
        notifyDataChanged()
    }

    /** Replaces the data items with [list]. */
    fun resetData(list: List<DslAdapterItem>) {
        dataItems.clear()
        list.forEach { it.itemDslAdapter = this }
        dataItems.addAll(list)
        notifyDataChanged()
    }

    /** Rebinds [item] if it is on screen. */
    fun notifyItemChanged(item: DslAdapterItem?, payload: Any? = null) {
        val index = adapterItems.indexOf(item ?: return)
        if (index >= 0) notifyItemChanged(index, payload)
    }

    /** Turns the load-more footer on or off. */
    fun setLoadMoreEnable(enable: Boolean = true) {
        loadMoreEnable = enable
        notifyDataChanged()
    }

    internal fun setStatusState(state: Int) {
        dslAdapterStatusItem.changeState(state)
        notifyDataChanged()
    }

    internal fun setLoadMoreState(state: Int) {
        dslLoadMoreItem.itemState = state
        notifyDataChanged()
    }
}
