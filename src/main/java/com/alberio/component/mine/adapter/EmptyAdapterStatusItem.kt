/*
 * Status item that gives this module's lists their own empty-state layout, while every other state
 * keeps the base class's handling.
 */
package com.alberio.component.mine.adapter

import com.angcyo.dsladapter.DslAdapterStatusItem
import com.alberio.component.mine.R

class EmptyAdapterStatusItem : DslAdapterStatusItem() {

    init {
        // Layout registered for the empty state
        itemStateLayoutMap[DslAdapterStatusItem.ITEM_STATE_EMPTY] = R.layout.mine_empty_layout
    }

}
