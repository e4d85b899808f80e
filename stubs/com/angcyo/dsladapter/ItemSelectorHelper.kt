// Stand-in for DslAdapter's item selector (not served here): only the members this app uses.
package com.angcyo.dsladapter

const val OPTION_SELECT = 1
const val OPTION_DESELECT = 2

/** [OPTION_SELECT] for true, [OPTION_DESELECT] for false. */
fun Boolean.toSelectOption(): Int = if (this) OPTION_SELECT else OPTION_DESELECT

/** What to select: [item], or every item when it is null; [selector] is [OPTION_SELECT] or [OPTION_DESELECT]. */
data class SelectorParams(
    var item: DslAdapterItem? = null,
    var selector: Int = OPTION_SELECT
)

interface OnItemSelectorListener {

    /** The selection changed: the selected items and their indexes in the list. */
    fun onSelectorItemChange(
        selectorItems: MutableList<DslAdapterItem>,
        selectorIndexList: MutableList<Int>,
        isSelectorItem: Boolean,
        selectorParams: SelectorParams
    ) {
    }

    /** A selection was refused because [maxSelectorLimit] items are already selected. */
    fun onSelectorLimit(selectorCount: Int, maxSelectorLimit: Int) {
    }
}

/** Keeps the selected state of a [DslAdapter]'s items. */
class ItemSelectorHelper(val dslAdapter: DslAdapter) {

    companion object {
        const val MODEL_NORMAL = 0
        const val MODEL_SINGLE = 1
        const val MODEL_MULTI = 2
    }

    /** [MODEL_NORMAL] (no selection), [MODEL_SINGLE] or [MODEL_MULTI]. */
    var selectorModel: Int = MODEL_NORMAL
        set(value) {
            field = value
            if (value == MODEL_NORMAL) {
                dslAdapter.dataItems.forEach { it.itemIsSelected = false }
                dslAdapter.notifyDataSetChanged()
            }
        }

    /** Most selected items in multi mode; 0 = no limit. */
    var maxSelectorLimit: Int = 0

    var onItemSelectorListener: OnItemSelectorListener? = null

    private val listeners = mutableListOf<OnItemSelectorListener>()

    /** Adds a listener to the selection. */
    fun observer(listener: OnItemSelectorListener) {
        listeners.add(listener)
    }

    /** Selects or deselects [SelectorParams.item], or all items when it is null. */
    fun selector(params: SelectorParams) {
        val item = params.item
        val select = params.selector == OPTION_SELECT
        if (selectorModel == MODEL_NORMAL) return
        if (item == null) {
            if (select && selectorModel == MODEL_SINGLE) return
            dslAdapter.dataItems.forEach { it.itemIsSelected = select }
        } else {
            if (select) {
                if (selectorModel == MODEL_SINGLE) {
                    dslAdapter.dataItems.forEach { if (it !== item) it.itemIsSelected = false }
                } else if (maxSelectorLimit > 0 && !item.itemIsSelected) {
                    val count = dslAdapter.dataItems.count { it.itemIsSelected }
                    if (count >= maxSelectorLimit) {
                        allListeners().forEach { it.onSelectorLimit(count, maxSelectorLimit) }
                        return
                    }
                }
            }
            item.itemIsSelected = select
        }
        dslAdapter.notifyDataSetChanged()
        dispatch(params)
    }

    /** Selects or deselects every item of [itemList]. */
    fun selector(itemList: List<DslAdapterItem>, params: SelectorParams) {
        if (selectorModel == MODEL_NORMAL) return
        val select = params.selector == OPTION_SELECT
        if (selectorModel == MODEL_SINGLE && select) {
            dslAdapter.dataItems.forEach { it.itemIsSelected = false }
            itemList.firstOrNull()?.itemIsSelected = true
        } else {
            itemList.forEach { it.itemIsSelected = select }
        }
        dslAdapter.notifyDataSetChanged()
        dispatch(params)
    }

    /** The selected items, in list order. */
    fun getSelectorItemList(): MutableList<DslAdapterItem> =
        dslAdapter.dataItems.filter { it.itemIsSelected }.toMutableList()

    private fun allListeners(): List<OnItemSelectorListener> = listOfNotNull(onItemSelectorListener) + listeners

    private fun dispatch(params: SelectorParams) {
        val items = mutableListOf<DslAdapterItem>()
        val indexes = mutableListOf<Int>()
        dslAdapter.dataItems.forEachIndexed { index, item ->
            if (item.itemIsSelected) {
                items.add(item)
                indexes.add(index)
            }
        }
        val isSelectorItem = params.item?.itemIsSelected ?: (params.selector == OPTION_SELECT)
        allListeners().forEach { it.onSelectorItemChange(items, indexes, isSelectorItem, params) }
    }
}
