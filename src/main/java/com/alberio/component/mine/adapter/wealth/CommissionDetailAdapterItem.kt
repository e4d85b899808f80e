/*
 * Binds one line of a commission detail list by writing the name and desc of an
 * InitialCommissionDetailModel into two text views, with no click handling.
 */
package com.alberio.component.mine.adapter.wealth

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.wealth.InitialCommissionDetailModel

class CommissionDetailAdapterItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.mine_commission_detail_list_item_layout
    }

    public var detailModel: InitialCommissionDetailModel? = null

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        // With detailModel null, both views receive null text, which a TextView shows as empty.
        itemHolder.tv(R.id.tv_name)?.setText(detailModel?.name)
        itemHolder.tv(R.id.tv_desc)?.setText(detailModel?.desc)
    }

}
