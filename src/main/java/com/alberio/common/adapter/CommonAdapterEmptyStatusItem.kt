package com.alberio.common.adapter

import com.angcyo.dsladapter.DslAdapterStatusItem
import com.alberio.common.R

class CommonAdapterEmptyStatusItem : DslAdapterStatusItem() {

    init {
        // Registers this module's empty layout under key 1 in itemStateLayoutMap.
        itemStateLayoutMap.put(1, R.layout.base_layout_empty)
    }
}
