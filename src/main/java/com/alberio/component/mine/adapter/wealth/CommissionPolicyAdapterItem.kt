/*
 * Binds one initial-commission policy row that shows the policy id, product name, holder and
 * accept date. On tap it opens InitialCommissionDetailActivity and passes the model's id as the
 * "extra_commission_policy_id" extra. The host sets context and policyModel before binding.
 */
package com.alberio.component.mine.adapter.wealth

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.wealth.InitialCommissionPolicyModel
import com.alberio.component.mine.ui.mywealth.InitialCommissionDetailActivity

class CommissionPolicyAdapterItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.mine_commission_policy_list_item_layout
    }

    public var context:Context? = null

    public var policyModel: InitialCommissionPolicyModel? = null

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        itemHolder.tv(R.id.tv_policy_id)?.text = policyModel?.policy_id
        itemHolder.tv(R.id.tv_product_name)?.text = policyModel?.product_name
        itemHolder.tv(R.id.tv_holder)?.text = policyModel?.holder
        itemHolder.tv(R.id.tv_insurance_date)?.text = policyModel?.accept_date

        itemHolder.clickItem {
            // A tap does nothing unless the model has an id that is not null, not empty and not
            // "0"; an id of "0" leaves the tap with no effect.
            if (policyModel != null && !TextUtils.isEmpty(policyModel?.id) && policyModel?.id != "0") {
                //粗单保单详情
                context!!.let {
                    val intent = Intent(it, InitialCommissionDetailActivity::class.java)
                    intent.putExtra(
                        "extra_commission_policy_id",
                        policyModel?.id ?: ""
                    )
                    it.startActivity(intent)
                }
            }
        }

    }
}
