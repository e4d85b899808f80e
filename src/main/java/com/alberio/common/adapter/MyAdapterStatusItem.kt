package com.alberio.common.adapter

import com.angcyo.dsladapter.DslAdapterStatusItem
import com.alberio.common.R

class MyAdapterStatusItem : DslAdapterStatusItem() {

    init {
        // Only state 1 is mapped to the shared empty layout. Other states keep the base class
        // mapping.
        itemStateLayoutMap.put(1, R.layout.common_base_empty_layout)
    }

}
