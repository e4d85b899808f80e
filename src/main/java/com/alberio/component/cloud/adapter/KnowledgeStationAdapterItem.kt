/*
 * Declares a list item for a DSL-driven RecyclerView adapter that sets only its row layout.
 */
package com.alberio.component.cloud.adapter

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.cloud.R

class KnowledgeStationAdapterItem : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.cloud_knowledge_station_list_item_layout
    }

    /**
     * Binding adds nothing beyond the base class behaviour.
     */
    override fun onItemBind(itemHolder: DslViewHolder, position: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, position, adapterItem)
    }

}
