/*
 * Binds a team plan total row with the rank name and plan count. A positive count turns blue and
 * gets a block passed to setOnDenyRepeatClickListener that starts TeamPlanActivity. Nothing is
 * bound while plan is null.
 */
package com.alberio.component.mine.adapter.team

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.TeamPlanModel
import com.alberio.component.mine.ui.team.TeamPlanActivity

class TeamTotalPlanAdapterItem : DslAdapterItem() {
    var plan: TeamPlanModel? = null
    /**
     * Set this before binding. It is dereferenced with !! during binding, and again inside the
     * block passed to setOnDenyRepeatClickListener.
     */
    var context: Context? = null

    init {
        itemLayoutId = R.layout.mine_team_plan_table_item_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        plan?.let {
            itemHolder.tv(R.id.tv_title)?.text = it.rank_name
            // A negative number shows "-". Zero shows "0" in black, with no block passed to setOnDenyRepeatClickListener.
            itemHolder.tv(R.id.tv_content)?.text = if (it.number >= 0) it.number.toString() else "-"
            if (it.number > 0) {
                itemHolder.tv(R.id.tv_content)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonBlue))
                itemHolder.tv(R.id.tv_content)?.apply {
                    MediaSessionCompat.setOnDenyRepeatClickListener(this) {
                        // The qualified this selects the item's context property, because a bare
                        // context here would resolve to the TextView's own context from apply's
                        // receiver.
                        TeamPlanActivity.start(this@TeamTotalPlanAdapterItem.context!!, it.user_ids, it.rank_name)
                    }
                }
            } else {
                // Counts of zero or less are drawn black and lose any click listener that a
                // recycled view kept from an earlier bind.
                itemHolder.tv(R.id.tv_content)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonBlack2))
                itemHolder.tv(R.id.tv_content)?.setOnClickListener(null)
            }
        }
    }
}
