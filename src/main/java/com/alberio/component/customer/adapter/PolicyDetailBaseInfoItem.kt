/*
 * A list item that shows a policy's base information, copying five fields of baseInfo into text
 * views on each bind.
 */
package com.alberio.component.customer.adapter

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.customer.R
import com.alberio.component.customer.model.PolicyDetailModel

class PolicyDetailBaseInfoItem : DslAdapterItem() {
    var context: android.content.Context? = null
    var baseInfo: PolicyDetailModel.BaseInfoModel? = null

    init {
        itemLayoutId = R.layout.customer_policy_item_base_info_layout;
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        // With baseInfo null, each text view is cleared, and a view that the layout lacks is
        // skipped through the safe call.
        itemHolder.tv(R.id.tv_policy_id)?.text = baseInfo?.policy_id
        itemHolder.tv(R.id.tv_order_no)?.text = baseInfo?.policy_no
        itemHolder.tv(R.id.tv_insurance_company)?.text = baseInfo?.insurance_company
        itemHolder.tv(R.id.tv_effective_date)?.text = baseInfo?.effective_date
        itemHolder.tv(R.id.tv_accept_date)?.text = baseInfo?.accept_date
    }

}
