/*
 * Binds one row of a performance table: the date as the title and the count as the content. A
 * negative count is shown as "-". Colours depend on whether the count is above 0. When clickable
 * is true and the count is above 0, tapping the content asks viewModel for score detail on that
 * date for memberId.
 */
package com.alberio.component.mine.adapter.team

import com.alberio.common.ext.setOnClick
import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.utils.FastClickUtil
import com.alberio.component.mine.R
import com.alberio.component.mine.model.TeamPerformanceModel
import com.alberio.component.mine.viewmodel.MineViewModel

class MemberScoreAdapterItem: DslAdapterItem() {
    /**
     * When null, nothing is bound and the previous click listener is not cleared.
     */
    var performance: TeamPerformanceModel? = null
    var context: Context? = null

    var memberId = ""

    var viewModel: MineViewModel? = null

    var clickable = false
    init {
        itemLayoutId = R.layout.mine_team_plan_table_item_layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        performance?.let { per ->
            itemHolder.tv(R.id.tv_title)?.text = per.date
            itemHolder.tv(R.id.tv_content)?.run {
                // For example, count -1 shows "-", 0 shows "0" in gray, and 5 shows "5" in blue.
                text = if (per.count < 0) {
                    "-"
                } else {
                    "${per.count}"
                }
            }
            if (per.count > 0) {
                // context is force-unwrapped, so it must be set before any item with a performance
                // is bound.
                itemHolder.tv(R.id.tv_title)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonTextBlack))
                itemHolder.tv(R.id.tv_content)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonBlue))
            } else {
                itemHolder.tv(R.id.tv_title)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonGray2))
                itemHolder.tv(R.id.tv_content)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonGray2))
            }
        }
        performance?.run {
            // Clears any listener left by an earlier row on this recycled view, so a zero-count
            // row cannot keep a stale click handler.
            itemHolder.tv(R.id.tv_content)?.setOnClickListener(null)
            if (clickable) {
                if (this.count > 0) {
                    itemHolder.tv(R.id.tv_content)?.setOnClick {
                        if (FastClickUtil.isFastClick().not()) {
                            LoadingDialogUtil.show(this@MemberScoreAdapterItem.context as Activity?)
                            // Sends the same date on both sides of the comma-joined string.
                            viewModel?.doGetScoreDetail(memberId, "${performance?.date},${performance?.date}")
                        }
                    }
                }
            }
        }
    }
}
