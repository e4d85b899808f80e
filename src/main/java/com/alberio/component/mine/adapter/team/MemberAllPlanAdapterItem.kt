/*
 * One table row showing a plan date and its plan number, where a negative number shows as "-".
 * Both cells are dark text when the number is positive and gray when it is zero or negative.
 * Binding a non-null `plan` needs `context`, since every colour lookup uses `context!!`.
 */
package com.alberio.component.mine.adapter.team

import android.content.Context
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.TeamPlanModel

class MemberAllPlanAdapterItem : DslAdapterItem() {

    var context: Context? = null
    var plan: TeamPlanModel? = null

    init {
        itemLayoutId = R.layout.mine_team_plan_table_item_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        plan?.apply {
            itemHolder.tv(R.id.tv_title)?.text = plan_date
            // For example, 4 shows "4", 0 shows "0" and -1 shows "-".
            itemHolder.tv(R.id.tv_content)?.text = if (plan_number >= 0) "${plan_number}" else "-"
            // Both cells change colour together, so a zero-plan date is grayed as well as its
            // count.
            if (plan_number > 0){
                itemHolder.tv(R.id.tv_title)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonTextBlack))
                itemHolder.tv(R.id.tv_content)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonTextBlack))
            } else {
                itemHolder.tv(R.id.tv_title)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonGray2))
                itemHolder.tv(R.id.tv_content)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonGray2))
            }
        }

    }
}
