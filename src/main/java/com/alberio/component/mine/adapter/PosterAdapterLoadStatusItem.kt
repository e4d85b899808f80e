/*
 * Status item whose empty state shows the common module's shared empty-load layout instead of a
 * layout from this module.
 */
package com.alberio.component.mine.adapter

import com.angcyo.dsladapter.DslAdapterStatusItem
import com.alberio.common.R

class PosterAdapterLoadStatusItem : DslAdapterStatusItem() {

    init {
        // Layout registered for the empty state
        itemStateLayoutMap[DslAdapterStatusItem.ITEM_STATE_EMPTY] = R.layout.base_layout_empty_load
    }

}
