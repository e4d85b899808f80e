/*
 * Binds one row of a team performance table, showing performance.date as the title and count as
 * the content. A positive count gets title and content colours different from the gray used
 * otherwise. Callers must set context whenever performance is set, and for tappable rows also
 * clickable, memberId and viewModel. Tapping a positive count on a clickable row shows the loading
 * dialog and requests the score detail for that date.
 */
package com.alberio.component.mine.adapter

import android.app.Activity
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.utils.FastClickUtil
import com.alberio.component.mine.R
import com.alberio.component.mine.model.TeamPerformanceModel
import com.alberio.component.mine.viewmodel.MineViewModel

class MemberScoreAdapterItem : DslAdapterItem() {

    var clickable = false

    var memberId = ""

    var viewModel: MineViewModel? = null

    var context: Context? = null

    var performance: TeamPerformanceModel? = null

    init {
        itemLayoutId = R.layout.mine_team_plan_table_item_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)


        performance?.run {

            itemHolder.tv(R.id.tv_title)?.setText(date)

            // For example, count 3 shows "3", count 0 shows "0" and count -1 shows "-".
            itemHolder.tv(R.id.tv_content)?.setText(if (count >= 0) "$count" else "-")

            // Clears any listener left on this view by an earlier bind, so a zero-count or
            // non-clickable row does not keep an old handler.
            itemHolder.tv(R.id.tv_content)?.setOnClickListener(null)
            if (count > 0) {

                // context!! throws if context was never set, on both colour branches.
                itemHolder.tv(R.id.tv_title)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonTextBlack))

                itemHolder.tv(R.id.tv_content)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonBlue))

                if (clickable) {

                    itemHolder.tv(R.id.tv_content)?.let { contentView ->
                        MediaSessionCompat.r0(contentView) {

                            if (!FastClickUtil.isFastClick()) {
                                LoadingDialogUtil.showLoading(context as Activity?, "加载中")
                                // The row's date d is sent as "d,d", with both ends equal. It is
                                // read through the performance property at tap time, so a later
                                // reassignment of performance changes what is sent.
                                viewModel?.doGetScoreDetail(memberId, "${performance?.date},${performance?.date}")
                            }
                        }
                    }
                }
            } else {

                itemHolder.tv(R.id.tv_title)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonGray2))

                itemHolder.tv(R.id.tv_content)?.setTextColor(ContextCompat.getColor(context!!, R.color.colorCommonGray2))
            }
        }
    }
}
