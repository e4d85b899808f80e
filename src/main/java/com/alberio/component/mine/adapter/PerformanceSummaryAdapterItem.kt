/*
 * Binds one team-performance card: a radio group picks today, the last 7 days, the last 30 days or
 * a custom range, the date view shows that range, and each change asks the view model for member
 * scores. The fields dateType, startDate and endDate are state shared between binding, the range
 * setters and the delayed request, so a rebind restores the last choice. A range setter must run
 * before doGetMemberScoreInfo, because the request reads the dates only when it fires. The card
 * also opens a member list and renders teamPerformanceList as nested rows.
 */
package com.alberio.component.mine.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.dslItem
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.utils.DateUtil
import com.alberio.common.utils.SearchDateUtil
import com.alberio.common.views.date.CommonDateView
import com.alberio.component.mine.R
import com.alberio.component.mine.model.TeamPerformanceModel
import com.alberio.component.mine.ui.team.MemberScoreListActivity
import com.alberio.component.mine.viewmodel.MineViewModel
import java.util.Date

class PerformanceSummaryAdapterItem : DslAdapterItem() {

    var context : Context?=null
    var viewModel: MineViewModel?=null
    var dateType : Int = 0 //时间类型，0:今天，1：本周，2：本月，3：自定义
    /**
     * Both dates start as today, in DateUtil.dateStr2 format, so a custom range first opens as a
     * one-day range.
     */
    var startDate : String = DateUtil.dateStr2(Date())
    var endDate : String = DateUtil.dateStr2(Date())
    var teamPerformanceList : List<TeamPerformanceModel>? = null

    var memberId : String = ""
    var memberName : String = ""

    init {
        itemLayoutId = R.layout.mine_team_item_performance_layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        val rdbGroup : RadioGroup? = itemHolder.itemView.findViewById(R.id.rdg_date)
        val dateView : CommonDateView? = itemHolder.itemView.findViewById(R.id.choose_date_view)
        // Any dateType other than 0, 1 or 2 selects the custom button.
        when(dateType){
            0->rdbGroup?.check(R.id.rdb_today)
            1->rdbGroup?.check(R.id.rdb_week)
            2->rdbGroup?.check(R.id.rdb_month)
            else->rdbGroup?.check(R.id.rdb_other)
        }
        // Reapplies the stored range after a rebind; for custom, the dates the user picked earlier
        // stay in place.
        when(dateType){
            0->setTodayRange(dateView!!)
            1->setWeekRange(dateView!!)
            2->setMonthRange(dateView!!)
            else->setCustomRange(dateView!!)
        }
        rdbGroup?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                val rdb : RadioButton? = itemHolder.itemView.findViewById(checkedId)
                // Only react to user presses; a missing button is handled as well
                if(rdb == null || rdb.isPressed){
                    // Preset choices recompute the range and fetch at once; the custom choice only
                    // unlocks the date fields and waits for the date view's button.
                    when(checkedId){
                        R.id.rdb_today-> {
                            setTodayRange(dateView!!)
                            doGetMemberScoreInfo(this@PerformanceSummaryAdapterItem, rdbGroup)
                        }
                        R.id.rdb_week-> {
                            setWeekRange(dateView!!)
                            doGetMemberScoreInfo(this@PerformanceSummaryAdapterItem, rdbGroup)
                        }
                        R.id.rdb_month-> {
                            setMonthRange(dateView!!)
                            doGetMemberScoreInfo(this@PerformanceSummaryAdapterItem, rdbGroup)
                        }
                        R.id.rdb_other-> setCustomRange(dateView!!)
                    }
                }
            }
        })
        // Confirming a custom range stores both dates first, so the delayed request sends the new
        // values.
        dateView.setOnButtonClickListener { startDate, endDate ->
            this.startDate = startDate
            this.endDate = endDate
            doGetMemberScoreInfo(this@PerformanceSummaryAdapterItem, rdbGroup)
        }

        itemHolder.itemView.findViewById<TextView>(R.id.tv_more)?.setOnClickListener {
            // With a null context the tap does nothing.
            context?.apply {
                val intent = Intent(this, MemberScoreListActivity::class.java)
                intent.putExtra("extra_member_id", memberId)
                intent.putExtra("extra_member_name", memberName)
                startActivity(intent)
            }
        }

        //团队绩效
        val rView : RecyclerView?= itemHolder.itemView.findViewById(R.id.rv_order)
        rView?.layoutManager = LinearLayoutManager(context)
        // A new adapter is built on every bind; when the list is null the RecyclerView keeps the
        // adapter it had before.
        teamPerformanceList?.let { list ->
            val adapter = DslAdapter().render {
                list.forEachIndexed { index,_ ->
                    dslItem(MemberScoreAdapterItem()) {
                        performance = list[index]
                        context = this@PerformanceSummaryAdapterItem.context
                        showDivider = false
                        // Row text turns colorCommonBlue when count is above zero, for example 3,
                        // and colorCommonBlack2 when it is 0 or less.
                        itemBindOverride = { itemHolder, position, adapterItem, payloads ->
                            this@PerformanceSummaryAdapterItem.context?.apply {
                                if (list[index].count > 0)
                                    itemHolder.itemView.findViewById<TextView>(R.id.tv_content)?.setTextColor(ContextCompat.getColor(this,R.color.colorCommonBlue))
                                else
                                    itemHolder.itemView.findViewById<TextView>(R.id.tv_content)?.setTextColor(ContextCompat.getColor(this,R.color.colorCommonBlack2))
                            }
                        }
                    }
                }
            }
            rView?.adapter = adapter
        }
    }

    /**
     * Preset ranges lock both date fields and hide the select button, so only the radio group can
     * change them.
     */
    private fun setTodayRange(dateView: CommonDateView){
        dateView.setStartTimeEnable(false)
        dateView.setEndTimeEnable(false)
        dateView.setSelectButtonVisible(false)
        startDate = DateUtil.dateStr2(Date())
        endDate = DateUtil.dateStr2(Date())
        dateView.setStartTime(startDate)
        dateView.setEndTime(endDate)
        dateType=0
    }

    private fun setWeekRange(dateView: CommonDateView){
        dateView.setStartTimeEnable(false)
        dateView.setEndTimeEnable(false)
        dateView.setSelectButtonVisible(false)
        // The week range runs from 7 days before today through today, for example 7 days back up
        // to the current date.
        startDate = SearchDateUtil.getDateBeforeDays(7)
        endDate = DateUtil.dateStr2(Date())
        dateView.setStartTime(startDate)
        dateView.setEndTime(endDate)
        dateType=1
    }

    private fun setMonthRange(dateView: CommonDateView){
        dateView.setStartTimeEnable(false)
        dateView.setEndTimeEnable(false)
        dateView.setSelectButtonVisible(false)
        // The month range is a rolling 30 days, not the calendar month.
        startDate = SearchDateUtil.getDateBeforeDays(30)
        endDate = DateUtil.dateStr2(Date())
        dateView.setStartTime(startDate)
        dateView.setEndTime(endDate)
        dateType=2
    }

    /**
     * Keeps the current startDate and endDate, so switching from week shows that 7-day span until
     * the user edits it.
     */
    private fun setCustomRange(dateView: CommonDateView){
        dateView.setStartTimeEnable(true)
        dateView.setEndTimeEnable(true)
        dateView.setSelectButtonVisible(true)
        dateView.setStartTime(startDate)
        dateView.setEndTime(endDate)
        dateType=3
    }

    companion object{
        /**
         * The request runs 200 ms later on the radio group's handler and sends the range as
         * "start,end"; with no radio group nothing is requested. The loading dialog uses the
         * item's context as an Activity.
         */
        private fun doGetMemberScoreInfo(item: PerformanceSummaryAdapterItem, rdbGroup: RadioGroup?) {
            rdbGroup?.postDelayed({
                LoadingDialogUtil.getInstance().showLoading(item.context as Activity?,"加载中")
                item.viewModel?.doGetMemberScoreInfo(item.memberId,"${item.startDate},${item.endDate}")
            },200)
        }
    }
}
