/*
 * Inflates home_study_list_item_layout as a list row and binds no data of its own beyond what
 * super.onItemBind does.
 */
package com.alberio.component.home.adapter

import android.widget.ImageView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.home.R

class StudyAdapterItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.home_study_list_item_layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        dataSet: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, dataSet)
        val imageView = itemHolder.v<ImageView>(R.id.iv_collect)
    }
}
