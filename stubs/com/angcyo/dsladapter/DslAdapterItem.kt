// Stand-in for DslAdapter's DslAdapterItem (not served here): only the members this app uses.
package com.angcyo.dsladapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

typealias ItemBind = (itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) -> Unit

/** One row of a [DslAdapter]: a layout to inflate and the code that binds it. */
open class DslAdapterItem {

    /** The adapter this item was added to. */
    var itemDslAdapter: DslAdapter? = null

    /** Layout inflated for this item. */
    open var itemLayoutId: Int = -1

    var itemData: Any? = null

    /** Columns taken in a grid ([dslSpanSizeLookup]); -1 takes the whole row. */
    var itemSpanCount: Int = 1

    /** Binds the item; by default calls [onItemBind] and then [itemBindOverride]. */
    var itemBind: ItemBind = { itemHolder, itemPosition, adapterItem, payloads ->
        onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        itemBindOverride(itemHolder, itemPosition, adapterItem, payloads)
    }

    /** Extra binding run after [onItemBind]. */
    var itemBindOverride: ItemBind = { _, _, _, _ -> }

    /** Click on the whole item. */
    var itemClick: ((View) -> Unit)? = null

    var itemIsSelected: Boolean = false

    /** A group head folds the items after it (until the next head) when [itemGroupExtend] is false. */
    var itemIsGroupHead: Boolean = false

    var itemGroupExtend: Boolean = true
        set(value) {
            field = value
            itemDslAdapter?.notifyDataChanged()
        }

    var itemGroups: List<String> = mutableListOf()

    /** Stays drawn at the top while the items after it scroll ([HoverItemDecoration]). */
    var itemIsHover: Boolean = false

    /** Offsets applied by [DslItemDecoration], in px. */
    var itemTopInsert: Int = 0
    var itemBottomInsert: Int = 0
    var itemLeftInsert: Int = 0

    internal var itemViewHolder: DslViewHolder? = null

    open fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        onItemBind(itemHolder, itemPosition, adapterItem)
    }

    open fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
    }

    /** Selects or deselects this item through its adapter's [ItemSelectorHelper]. */
    fun updateItemSelector(select: Boolean) {
        val adapter = itemDslAdapter
        if (adapter == null) {
            itemIsSelected = select
        } else {
            adapter.itemSelectorHelper.selector(SelectorParams(this, select.toSelectOption()))
        }
    }

    /** Shows [itemIsSelected] on the bound item view (its selected state). */
    fun updateItemSelectView() {
        itemViewHolder?.itemView?.isSelected = itemIsSelected
    }

    /** Rebinds this item. */
    fun updateAdapterItem() {
        itemDslAdapter?.notifyItemChanged(this)
    }

    /** View for an item without [itemLayoutId]. */
    internal open fun createItemView(parent: ViewGroup): View = FrameLayout(parent.context)
}
