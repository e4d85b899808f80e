/*
 * Binds one income line of a wealth detail list by writing an IncomeDetailModel's name into
 * tv_name and its desc into tv_amount, with no click handling.
 */
package com.alberio.component.mine.adapter.wealth

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.MyWealthDetailModel

class WealthAdapterItem : DslAdapterItem() {
    public var incomeDetailModel: MyWealthDetailModel.IncomeDetailModel? = null

    init {
        itemLayoutId = R.layout.mine_income_list_item_layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        itemHolder.tv(R.id.tv_name)?.setText(incomeDetailModel?.name)
        // The amount view shows the desc string without any formatting here, so the text appears
        // exactly as the model holds it.
        itemHolder.tv(R.id.tv_amount)?.setText(incomeDetailModel?.desc)

    }
}
