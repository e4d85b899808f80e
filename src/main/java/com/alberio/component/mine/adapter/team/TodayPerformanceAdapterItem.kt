/*
 * Binds a today-performance row with a title and three columns: count, fee and std_fee. A count of
 * zero or more formats both amounts with NumberFormatHelper.formatDecimal, and a negative count
 * shows "-" for the count and both amounts unformatted. Nothing is bound while performance is
 * null, and context must be set before binding.
 */
package com.alberio.component.mine.adapter.team

import android.content.Context
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.helper.NumberFormatHelper
import com.alberio.component.mine.R
import com.alberio.component.mine.model.TeamPerformanceModel

/**
 * 今日业绩
 */
class TodayPerformanceAdapterItem : DslAdapterItem() {

    var performance: TeamPerformanceModel? = null
    var context: Context? = null

    init {
        itemLayoutId = R.layout.mine_team_performance_table_item_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        performance?.let {
            itemHolder.tv(R.id.tv_title)?.text = it.title
            itemHolder.tv(R.id.tv_column_1)?.text = if (it.count >= 0) it.count.toString() else "-"
            if (it.count >= 0) {
                val fee = NumberFormatHelper.formatDecimal(it.fee)
                itemHolder.tv(R.id.tv_column_2)?.text = fee
            } else {
                itemHolder.tv(R.id.tv_column_2)?.text = it.fee
            }
            if (it.count >= 0) {
                val stdFee = NumberFormatHelper.formatDecimal(it.std_fee)
                itemHolder.tv(R.id.tv_column_3)?.text = stdFee
            } else {
                itemHolder.tv(R.id.tv_column_3)?.text = it.std_fee
            }
            // Only the color depends on the count here: a count of 3 is blue and 0 is black, and
            // no click listener is set on this row.
            if (it.count > 0) {
                itemHolder.tv(R.id.tv_column_1)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonBlue))
            } else {
                itemHolder.tv(R.id.tv_column_1)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonBlack2))
            }
        }
    }
}
