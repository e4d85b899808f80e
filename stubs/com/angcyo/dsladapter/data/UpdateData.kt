// Stand-in for DslAdapter's paged-data helpers (not served here): only the members this app calls.
package com.angcyo.dsladapter.data

import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslLoadMoreItem
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toNone

/** One page of data for [updateData]. */
class UpdateDataConfig {
    /** The page [updateDataList] is; page 1 replaces the list, later pages are appended. */
    var updatePage: Int = 1

    var pageSize: Int = 20

    var updateDataList: List<Any?>? = null

    /** Makes (or reuses the old item at that place) the item for one datum. */
    var updateOrCreateItem: (oldItem: DslAdapterItem?, data: Any?, index: Int) -> DslAdapterItem? =
        { oldItem, _, _ -> oldItem }
}

/** Puts one page of data into the adapter, then shows the empty state or the list and the load-more footer. */
fun DslAdapter.updateData(action: UpdateDataConfig.() -> Unit) {
    val config = UpdateDataConfig()
    config.action()
    val list = config.updateDataList ?: emptyList()
    val firstPage = config.updatePage <= 1
    val offset = if (firstPage) 0 else dataItems.size
    val newItems = mutableListOf<DslAdapterItem>()
    list.forEachIndexed { index, data ->
        val oldItem = if (firstPage) dataItems.getOrNull(index) else null
        config.updateOrCreateItem(oldItem, data, offset + index)?.let {
            it.itemData = data
            newItems.add(it)
        }
    }
    render {
        if (firstPage) resetData(newItems) else newItems.forEach { addLastItem(it) }
        dslLoadMoreItem.itemState = if (list.size < config.pageSize) {
            DslLoadMoreItem.LOAD_MORE_NO_MORE
        } else {
            DslLoadMoreItem.LOAD_MORE_NORMAL
        }
    }
    if (dataItems.isEmpty()) toEmpty() else toNone()
}

/** The old item when it is an [itemClass], else a new one; then [initItem] configures it. */
fun <Item : DslAdapterItem> updateOrCreateItemByClass(
    itemClass: Class<Item>,
    oldItem: DslAdapterItem?,
    initItem: Item.() -> Unit
): Item {
    @Suppress("UNCHECKED_CAST")
    val item = if (oldItem != null && oldItem.javaClass == itemClass) oldItem as Item else itemClass.newInstance()
    item.initItem()
    return item
}

/** [updateData] with one item of class [Item] per datum, configured by [initItem]. */
inline fun <reified Item : DslAdapterItem> DslAdapter.updateSingleData(
    dataList: List<Any?>?,
    requestPage: Int,
    requestPageSize: Int,
    crossinline initItem: Item.(data: Any?) -> Unit
) {
    updateData {
        updatePage = requestPage
        pageSize = requestPageSize
        updateDataList = dataList
        updateOrCreateItem = { oldItem, data, _ ->
            updateOrCreateItemByClass(Item::class.java, oldItem) { initItem(data) }
        }
    }
}
