/*
 * Status item that maps only the empty state to common_base_empty_layout2, leaving other states
 * unchanged.
 */
package com.alberio.common.adapter

import com.angcyo.dsladapter.DslAdapterStatusItem
import com.alberio.common.R

class MyAdapterStatusItem2 : DslAdapterStatusItem() {

    init {
        itemStateLayoutMap.put(DslAdapterStatusItem.ITEM_STATE_EMPTY, R.layout.common_base_empty_layout2)
    }

}
