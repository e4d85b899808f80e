/*
 * Declares a list row that uses the income list layout and holds a wealthModel. Binding writes
 * none of the model's fields into the view.
 */
package com.alberio.component.mine.adapter

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.WealthModel

class WealthAdapterItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.mine_income_list_item_layout
    }

    var wealthModel: WealthModel? = null

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        itemHolder.click {
        }
    }
}
