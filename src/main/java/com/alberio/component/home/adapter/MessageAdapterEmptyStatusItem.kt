/*
 * Status item that shows the common base_layout_empty_message layout when the list state is
 * ITEM_STATE_EMPTY.
 */
package com.alberio.component.home.adapter

import com.angcyo.dsladapter.DslAdapterStatusItem
import com.alberio.common.R

class MessageAdapterEmptyStatusItem : DslAdapterStatusItem() {

    init {
        // layout shown for the empty state
        itemStateLayoutMap.put(DslAdapterStatusItem.ITEM_STATE_EMPTY, R.layout.base_layout_empty_message)
    }
}
