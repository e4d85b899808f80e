/*
 * Binds a relation row showing a rank name and a number, and a positive number turns blue. Nothing
 * is bound while relation is null, and context must be set first because the color lookups use
 * context!!.
 */
package com.alberio.component.mine.adapter.team

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.component.mine.R
import com.alberio.component.mine.model.TeamRelationModel

/**
 * 关联关系
 */
class TeamRelationAdapterItem : DslAdapterItem() {

    var relation: TeamRelationModel? = null
    var context: Context? = null

    init {
        itemLayoutId = R.layout.mine_team_plan_table_item_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        relation?.let {
            itemHolder.tv(R.id.tv_title)?.text = it.rank_name
            // A negative number shows "-"; zero shows "0" and falls to the black branch below.
            itemHolder.tv(R.id.tv_content)?.text = if (it.number >= 0) it.number.toString() else "-"
            if (it.number > 0) {
                itemHolder.tv(R.id.tv_content)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonBlue))
                itemHolder.tv(R.id.tv_content)?.apply {
                    this.run {
                        // The block handed to setOnDenyRepeatClickListener posts this relation with event code 4001. It is
                        // used only for positive numbers.
                        MediaSessionCompat.setOnDenyRepeatClickListener(this) {
                            // Reads the relation property when the block runs, not the value
                            // captured by let.
                            EventBusHelper.post(MessageEvent(relation, 4001))
                        }
                    }
                }
            } else {
                itemHolder.tv(R.id.tv_content)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonBlack2))
                // Clears any click listener the recycled view kept from an earlier bind with a
                // positive number.
                itemHolder.tv(R.id.tv_content)?.setOnClickListener(null)
            }
        }
    }
}
