/*
 * Binds a team performance card made of a date range switcher, a list of member score rows and a
 * link to the full member score list. The item keeps its own state: memberId, the chosen range and
 * the switcher's selected index. Because that state lives on the item, each rebind restores the
 * same highlighted button. Picking a range stores startTime and endTime. After a short delay it
 * shows a loading dialog and asks viewModel for member scores and product scores over that range.
 */
package com.alberio.component.mine.adapter.team

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.dslItem
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.ext.setOnClick
import com.alberio.common.utils.DateUtil
import com.alberio.common.views.date.DateTypeEnum
import com.alberio.common.views.date.SwitchDateView
import com.alberio.component.mine.R
import com.alberio.component.mine.model.TeamPerformanceModel
import com.alberio.component.mine.ui.team.MemberScoreListActivity
import com.alberio.component.mine.viewmodel.MineViewModel

import java.util.Date

class PerformanceSummaryAdapterItem : DslAdapterItem() {

    init {
        itemLayoutId =R.layout.mine_team_item_performance_layout
    }

    //团队成员积分
    var memberScores: List<TeamPerformanceModel>? = null
    var context: Context? = null
    var viewModel: MineViewModel? = null
    /**
     * Both ends default to the current date as formatted by DateUtil.dateStr2, and only a checked
     * date change overwrites them.
     */
    var startTime: String = DateUtil.dateStr2(Date())
    var endTime: String = DateUtil.dateStr2(Date())
    var memberId: String = ""
    var memberName: String = ""

    //控制选中时间的索引
    var selectedDateIndex: Int = 0

    override fun onItemBind(
        itemHolder: DslViewHolder,
        position: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, position, adapterItem)

        val switchDateView: SwitchDateView? = itemHolder.v<SwitchDateView>(R.id.switch_date_view)
        switchDateView?.setDateTypes(
            DateTypeEnum.DATE_TODAY,
            DateTypeEnum.DATE_WEEK,
            DateTypeEnum.DATE_MONTH,
            DateTypeEnum.DATE_OTHER
        )

        // Restores the highlighted button on every rebind. Indexes 0 to 2 pass through unchanged,
        // and any other value, negatives included, selects button 3.
        when (selectedDateIndex) {
            0 -> {
                switchDateView?.setDefaultSelectedButton(0)
            }
            1 -> {
                switchDateView?.setDefaultSelectedButton(1)
            }
            2 -> {
                switchDateView?.setDefaultSelectedButton(2)
            }
            else -> {
                switchDateView?.setDefaultSelectedButton(3)
            }
        }

        itemHolder.v<RecyclerView>(R.id.rv_order)?.run {
            // context must be set before binding, since it feeds this layout manager, the activity
            // launch and the loading dialog.
            this.layoutManager = LinearLayoutManager(this@PerformanceSummaryAdapterItem.context)
            // When memberScores is null no adapter is assigned here. Otherwise one non-clickable
            // MemberScoreAdapterItem is rendered per entry, in list order.
            memberScores?.let {
                this.adapter = DslAdapter().apply {
                    render {
                        for (memberScore in it.indices) {
                            dslItem(MemberScoreAdapterItem()) {
                                performance = it[memberScore]
                                context = this@PerformanceSummaryAdapterItem.context
                                clickable = false
                            }
                        }
                    }
                }
            }
        }

        itemHolder.tv(R.id.tv_more)?.run {
            // Starts MemberScoreListActivity for this member, passing memberId and memberName as
            // extras; if context is null the click does nothing.
            this.setOnClick {
                this@PerformanceSummaryAdapterItem.context?.let {
                    it.startActivity(Intent(it, MemberScoreListActivity::class.java).apply {
                        putExtra("extra_member_id", memberId)
                        putExtra("extra_member_name", memberName)
                    })
                }
            }
        }

        switchDateView?.run {
            // The lambda's startTime and endTime shadow the item's fields, hence the explicit
            // this@ qualifier when storing them. Unchecked events return early, so only a newly
            // selected button triggers a reload.
            this.setOnDateChangeListener(callBack = { startTime, endTime, check, item ->
                if (!check)
                    return@setOnDateChangeListener
                this@PerformanceSummaryAdapterItem.startTime = startTime
                this@PerformanceSummaryAdapterItem.endTime = endTime


                //根据日期类型的 type 值记录选中按钮的索引
                when (item.type) {
                    // For example, type 3 stores 1, so the next bind highlights the second button.
                    // Any type other than 1, 3 or 4 stores 3.
                    1 -> {
                        selectedDateIndex = 0
                    }
                    3 -> {
                        selectedDateIndex = 1
                    }
                    4 -> {
                        selectedDateIndex = 2
                    }
                    else -> {
                        selectedDateIndex = 3
                    }
                }

                this.postDelayed({
                    // Runs 200 ms after the change and reads the item's fields at that moment.
                    // context must be an Activity or null, or the cast throws.
                    LoadingDialogUtil.show(this@PerformanceSummaryAdapterItem.context as Activity?)
                    // Both requests send the range as start and end joined by a comma, so
                    // startTime S and endTime E give "S,E".
                    viewModel?.doGetMemberScoreInfo(
                        memberId,
                        "${this@PerformanceSummaryAdapterItem.startTime},${this@PerformanceSummaryAdapterItem.endTime}"
                    )
                    viewModel?.doGetProductScoreInfo(
                        memberId,
                        "${this@PerformanceSummaryAdapterItem.startTime},${this@PerformanceSummaryAdapterItem.endTime}"
                    )
                }, 200)
            })
        }
    }

}
