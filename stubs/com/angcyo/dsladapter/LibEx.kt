// Stand-in for DslAdapter's top-level helpers (not served here): only the functions this app calls.
package com.angcyo.dsladapter

import android.content.res.Resources
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager

/** Screen density (px per dp). */
val Any.dp: Float
    get() = Resources.getSystem().displayMetrics.density

/** Screen density as a whole number (at least 1). */
val Any.dpi: Int
    get() = dp.toInt().coerceAtLeast(1)

/** Adds [item] to the adapter and configures it. */
fun <T : DslAdapterItem> DslAdapter.dslItem(item: T, init: T.() -> Unit = {}): T {
    item.init()
    addLastItem(item)
    return item
}

/** Adds an item that inflates [layoutId] and configures it. */
fun DslAdapter.dslItem(@LayoutRes layoutId: Int, init: DslAdapterItem.() -> Unit = {}): DslAdapterItem {
    val item = DslAdapterItem()
    item.itemLayoutId = layoutId
    return dslItem(item, init)
}

/** Shows the list (no status item). */
fun DslAdapter.toNone() = setStatusState(DslAdapterStatusItem.ITEM_STATE_NONE)

fun DslAdapter.toEmpty() = setStatusState(DslAdapterStatusItem.ITEM_STATE_EMPTY)

/** Shows the loading state, which calls the status item's onRefresh. */
fun DslAdapter.toLoading() = setStatusState(DslAdapterStatusItem.ITEM_STATE_LOADING)

fun DslAdapter.toError() = setStatusState(DslAdapterStatusItem.ITEM_STATE_ERROR)

/** Spans each item of [dslAdapter] over [DslAdapterItem.itemSpanCount] columns (-1: the whole row). */
fun GridLayoutManager.dslSpanSizeLookup(dslAdapter: DslAdapter): GridLayoutManager {
    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val item = dslAdapter.getItemData(position) ?: return 1
            if (item is DslAdapterStatusItem) return spanCount
            val count = item.itemSpanCount
            return if (count < 0 || count > spanCount) spanCount else count.coerceAtLeast(1)
        }
    }
    return this
}
