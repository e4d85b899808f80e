/*
 * Binds a member who has not signed in today, using a separate layout. Only the name is set; no
 * time or count is shown.
 */
package com.alberio.component.mine.adapter.team.sign

import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.TeamCheckedModel

/**
 *
 * @Description: 当天未签到
 *
 */
class TodayUnCheckedAdapterItem : DslAdapterItem() {
    init {
        // This layout differs from the checked-in one, and this item binds no content text.
        itemLayoutId = R.layout.mine_not_checked_item_layout
    }

    var model: TeamCheckedModel? = null

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        // A null model binds nothing and leaves any earlier name on a recycled holder.
        model?.let {
            val tvName = itemHolder.itemView.findViewById<TextView>(R.id.tv_name)

            tvName?.let {
                tvName.text = model?.name
            }

        }
    }
}
