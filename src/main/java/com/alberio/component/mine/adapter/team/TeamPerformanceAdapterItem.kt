/*
 * Binds one team performance row, putting the rank name, count, fee and user count into a
 * DslAdapter item. Nothing is bound while performance is null, and context must be set before
 * binding because the color lookups use context!!.
 */
package com.alberio.component.mine.adapter.team

import android.content.Context
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.helper.NumberFormatHelper
import com.alberio.component.mine.R
import com.alberio.component.mine.model.TeamPerformanceModel

/**
 * 团队业绩
 */
class TeamPerformanceAdapterItem : DslAdapterItem() {

    var performance: TeamPerformanceModel? = null
    var context: Context? = null

    init {
        itemLayoutId = R.layout.mine_team_table_item_no_divider_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        performance?.let {
            itemHolder.tv(R.id.tv_title)?.text = it.rank_name

            itemHolder.tv(R.id.tv_column_1)?.text = it.count.toString()
            // A positive count turns column 1 blue and clickable, posting the current performance
            // property with event code 4000. Zero or negative counts go black, and the listener is
            // cleared so a recycled view is not left clickable.
            if (it.count > 0) {
                itemHolder.tv(R.id.tv_column_1)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonBlue))
                itemHolder.click(R.id.tv_column_1) {
                    EventBusHelper.post(MessageEvent(performance, 4000))
                }
            } else {
                itemHolder.tv(R.id.tv_column_1)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonBlack2))
                itemHolder.tv(R.id.tv_column_1)?.setOnClickListener(null)
            }

            // A negative count shows the fee unformatted, while zero or more passes it through
            // NumberFormatHelper.formatDecimal.
            if (it.count >= 0) {
                val fee = NumberFormatHelper.formatDecimal(it.fee)
                itemHolder.tv(R.id.tv_column_2)?.text = fee
            } else {
                itemHolder.tv(R.id.tv_column_2)?.text = it.fee
            }
            itemHolder.tv(R.id.tv_column_3)?.text = it.count_user.toString()
        }
    }
}
