/*
 * Status item that maps only the empty state to common_search_empty_layout, leaving other states
 * as the base class sets them.
 */
package com.alberio.common.adapter

import com.angcyo.dsladapter.DslAdapterStatusItem
import com.alberio.common.R

class MySearchAdapterStatusItem : DslAdapterStatusItem() {

    init {
        itemStateLayoutMap.put(DslAdapterStatusItem.ITEM_STATE_EMPTY, R.layout.common_search_empty_layout)
    }

}
