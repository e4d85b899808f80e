/*
 * A list row for DslAdapter that shows one group title. The init block sets the layout, marks the
 * row as hovering and expanded but not a group head, and adds a 10 dp top inset.
 */
package com.alberio.common.adapter.product

import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.dpi
import com.alberio.common.R

class InsureFilterTitleAdapterItem : DslAdapterItem() {

    /**分组标题*/
    var title: String = ""

    init {
        itemLayoutId = R.layout.common_product_filter_title_layout
        itemIsGroupHead = false
        itemGroupExtend = true
        itemIsHover = true

        itemTopInsert = dpi * 10
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        // Binding copies title into tv_group_title each time the row is bound, so changing title
        // takes effect on the next rebind.
        itemHolder.v<TextView>(R.id.tv_group_title)?.text = title
    }
}
