package com.alberio.common.adapter

import com.angcyo.dsladapter.DslAdapterStatusItem
import com.alberio.common.R

class MyAdapterStatusItem : DslAdapterStatusItem() {

    init {
        // Only ITEM_STATE_EMPTY is mapped to the shared empty layout. Other states keep the base class
        // mapping.
        itemStateLayoutMap.put(DslAdapterStatusItem.ITEM_STATE_EMPTY, R.layout.common_base_empty_layout)
    }

}
