/*
 * Marked deprecated; the item only sets the knowledge-station layout, and its bind adds nothing to
 * the DslAdapterItem default, so it fills in no data.
 */
package com.alberio.component.cloud.adapter.course

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.cloud.R

@Deprecated("废弃")
class KnowledgeStationAdapterItem: DslAdapterItem() {
    init {
        itemLayoutId = R.layout.cloud_knowledge_station_list_item_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
    }
}
