/*
 * A DslAdapter list entry that shows one title, colored colorCommonBlue when selected and
 * colorCommonTextBlack otherwise. The colors are resolved through the context field, which must be
 * set before the item is bound.
 */
package com.alberio.common.adapter

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder

import com.alberio.common.R

class DropListAdapterItem : DslAdapterItem() {
    var title: String? = ""
    var selected: Boolean = false
    var context: Context? = null
    init {
        itemLayoutId = R.layout.common_drop_list_item_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        itemHolder.tv(R.id.tv_title)?.text = title
        val textColor = if (selected) R.color.colorCommonBlue else R.color.colorCommonTextBlack
        // The !! throws here if context was never set.
        itemHolder.tv(R.id.tv_title)?.setTextColor(ContextCompat.getColor(context!!, textColor))
    }
}
