/*
 * Binds a member who signed in today: the name and the raw sign_time value go into the shared
 * checked-in layout. With no model set, the views are left untouched.
 */
package com.alberio.component.mine.adapter.team.sign

import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.TeamCheckedModel

/**
 *
 * @Description: 当天签到
 *
 */
class TodayCheckedAdapterItem : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.mine_checked_in_item_layout
    }

    var model: TeamCheckedModel? = null

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        // A null model skips binding, so a recycled holder keeps its earlier text.
        model?.let {
            val tvName = itemHolder.itemView.findViewById<TextView>(R.id.tv_name)
            val tvContent = itemHolder.itemView.findViewById<TextView>(R.id.tv_content)

            tvName?.let {
                tvName.text = model?.name
            }
            tvContent?.let {
                // The time is assigned as it is, without formatting; because the call is a plain
                // let on a nullable value, a null time is passed on to the TextView too.
                model?.sign_time.let { time ->
                    tvContent.text = time
                }
            }
        }
    }
}
