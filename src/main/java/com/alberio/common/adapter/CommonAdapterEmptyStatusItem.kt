package com.alberio.common.adapter

import com.angcyo.dsladapter.DslAdapterStatusItem
import com.alberio.common.R

class CommonAdapterEmptyStatusItem : DslAdapterStatusItem() {

    init {
        // Registers this module's empty layout under ITEM_STATE_EMPTY in itemStateLayoutMap.
        itemStateLayoutMap.put(DslAdapterStatusItem.ITEM_STATE_EMPTY, R.layout.base_layout_empty)
    }
}
