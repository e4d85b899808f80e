/*
 * Binds a team plan's name, plan number and plan date into a list row.
 */
package com.alberio.component.mine.adapter

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.TeamPlanModel

class TeamPlanAdapterItem : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.mine_team_plan_list_item_layout
    }

    var teamPlanModel: TeamPlanModel? = null

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        itemHolder.tv(R.id.tv_name)?.text = teamPlanModel?.name
        // A null model or field turns into the text "null" through Kotlin's nullable toString.
        itemHolder.tv(R.id.tv_number)?.text = teamPlanModel?.plan_number.toString()
        itemHolder.tv(R.id.tv_time)?.text = teamPlanModel?.plan_date.toString()
    }
}
