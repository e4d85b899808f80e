/*
 * One table row showing a rank's name, count, fee and standard fee. A negative count marks a row
 * without numeric data: the count shows "-" and both fees are shown as given instead of passing
 * through `NumberFormatHelper.formatDecimal`. Binding a non-null `performance` requires `context`,
 * because the colour lookups use `context!!`.
 */
package com.alberio.component.mine.adapter.team

import android.content.Context
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.helper.NumberFormatHelper
import com.alberio.component.mine.R
import com.alberio.component.mine.model.TeamPerformanceModel

class EachRankPerformanceAdapterItem : DslAdapterItem() {

    /**
     * Must be set before a non-null `performance` is bound, or the colour lookup throws.
     */
    var context: Context? = null
    var performance: TeamPerformanceModel? = null

    init {
        itemLayoutId = R.layout.mine_team_performance_table_item_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        performance?.apply {
            itemHolder.tv(R.id.tv_title)?.text = rank_name
            // For example, a count of 3 shows "3" and a count of -1 shows "-".
            itemHolder.tv(R.id.tv_column_1)?.text = if (count >= 0) "${count}" else "-"
            if (count >= 0) {
                itemHolder.tv(R.id.tv_column_2)?.text = NumberFormatHelper.formatDecimal(fee)
            } else {
                itemHolder.tv(R.id.tv_column_2)?.text = fee
            }
            if (count >= 0) {
                itemHolder.tv(R.id.tv_column_3)?.text = NumberFormatHelper.formatDecimal(std_fee)
            } else {
                itemHolder.tv(R.id.tv_column_3)?.text = std_fee
            }
            // Only positive counts are blue, so zero and negative counts both get the black
            // colour.
            if (count > 0) {
                itemHolder.tv(R.id.tv_column_1)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonBlue))
            } else {
                itemHolder.tv(R.id.tv_column_1)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonBlack2))
            }
        }

    }
}
