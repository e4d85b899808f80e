/*
 * Shows one planned return visit as a list row. The row holds a time range built from the date and
 * the start and end times, the visit method taken from type, and the result text.
 */
package com.alberio.component.customer.adapter

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.customer.R
import com.alberio.component.customer.model.ReturnVisitPlanModel

class ReturnVisitPlanAdapterItem : DslAdapterItem() {
    var returnVisitPlanModel: ReturnVisitPlanModel? = null
    init {
        itemLayoutId = R.layout.customer_return_visit_plan_list_item_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        // A date D with times 09:00 and 10:00 renders as "D 09:00 - 10:00".
        itemHolder.tv(R.id.tv_time)?.text = "${returnVisitPlanModel?.date} ${returnVisitPlanModel?.time_start} - ${returnVisitPlanModel?.time_end}"
        val type = returnVisitPlanModel?.type
        // Only type 1 is shown as a phone visit. Any other value, including null, shows the
        // on-site label.
        itemHolder.tv(R.id.tv_visit_way)?.text = if (type == 1){
            "电话回访"
        }else{
            "公出回访"
        }
        itemHolder.tv(R.id.tv_result)?.text = returnVisitPlanModel?.result
        itemHolder.clickItem {

        }
    }
}
