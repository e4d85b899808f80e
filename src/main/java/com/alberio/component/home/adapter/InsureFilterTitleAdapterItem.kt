/*
 * Binds a filter-group header that shows the title text above a 10 dp top inset, with hover
 * enabled.
 */
package com.alberio.component.home.adapter

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.dp
import com.alberio.component.home.R

class InsureFilterTitleAdapterItem : DslAdapterItem() {

    var title = ""

    init {
        itemLayoutId = R.layout.home_product_filter_title_layout
        itemIsHover = false
        itemSpanCount = -1
        // This overrides the false set two lines above, so the header ends up hovering.
        itemIsHover = true
        // The 10 dp value is scaled by the library's dp factor and truncated to Int.
        itemTopInsert = (10 * dp).toInt()
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        itemHolder.tv(R.id.tv_group_title)?.text = title
    }
}
