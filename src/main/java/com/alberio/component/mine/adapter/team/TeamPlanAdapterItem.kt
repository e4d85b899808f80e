/*
 * Binds a team plan's name, plan number and plan date into a list row.
 */
package com.alberio.component.mine.adapter.team

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.TeamPlanModel

class TeamPlanAdapterItem : DslAdapterItem() {

    var plan: TeamPlanModel? = null

    init {
        itemLayoutId = R.layout.mine_team_plan_list_item_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        itemHolder.tv(R.id.tv_name)?.text = plan?.name
        // With plan null, the safe call gives null, and toString() turns it into the text "null"
        // for number and date.
        itemHolder.tv(R.id.tv_number)?.text = plan?.plan_number.toString()
        itemHolder.tv(R.id.tv_time)?.text = plan?.plan_date.toString()
    }
}
