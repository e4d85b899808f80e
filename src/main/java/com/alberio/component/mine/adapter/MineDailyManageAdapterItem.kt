/*
 * Deprecated list item that inflates the daily-manage row layout and, on each bind, blanks its
 * title and attaches a click handler.
 */
package com.alberio.component.mine.adapter

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R

@Deprecated(message = "废弃")
class MineDailyManageAdapterItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.mine_daily_manage_item_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, position: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, position, adapterItem)
        // Setting the text to null on every bind keeps a recycled holder from showing a title left
        // over from earlier.
        itemHolder.tv(R.id.tv_title)?.text = null
        itemHolder.clickItem {  }
    }

}
