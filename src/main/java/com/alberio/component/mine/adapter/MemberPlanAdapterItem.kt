/*
 * Renders one team member's plan card in a DSL-adapter list. The card holds a date-range radio
 * group, a "more" link that opens MemberPlanActivity with memberId, and a nested list of per-day
 * plan rows built from planList. Callers set context, viewModel, memberId, dateType and planList
 * before binding. The checked-id lambda rewrites startDate, endDate, dateType and queryType, then
 * calls requestMemberPlanList, which asks the view model for the list 200 ms later. Day rows that
 * have plans call the view model for that day; results are handled elsewhere.
 */
package com.alberio.component.mine.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.utils.DateUtil
import com.alberio.common.utils.FastClickUtil
import com.alberio.common.utils.SearchDateUtil
import com.alberio.component.mine.R
import com.alberio.component.mine.model.TeamPlanModel
import com.alberio.component.mine.ui.team.MemberPlanActivity
import com.alberio.component.mine.viewmodel.MineViewModel
import java.util.Date

class MemberPlanAdapterItem : DslAdapterItem() {

    /**
     * Used for colours and for starting MemberPlanActivity, and skipped where it is null. It is
     * cast to Activity? for the loading dialog, so it must be an Activity or null.
     */
    var context: Context? = null

    /**
     * 0 selects today, 1 selects the last 7 days, and any other value selects the last 30 days.
     * The handler writes it back, so a later bind re-checks the same button.
     */
    var dateType = 0

    var viewModel: MineViewModel? = null

    var planList: List<TeamPlanModel>? = null

    /**
     * Both dates default to today's DateUtil.dateStr2 string and are passed unchanged to
     * doGetMemberPlanList.
     */
    var startDate: String = DateUtil.dateStr2(Date())

    var endDate: String = DateUtil.dateStr2(Date())

    /**
     * Overwritten on every bind from dateType: 1 for today, 0 for week or month.
     */
    var queryType = 1

    var memberId = ""

    init {
        itemLayoutId = R.layout.mine_team_item_plan_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        val dateGroup = itemHolder.v<RadioGroup>(R.id.rdg_date)

        // Keeps queryType in step with dateType even when a caller sets only dateType, e.g.
        // dateType 2 checks rdb_month and sets queryType 0.
        if (dateType == 0) {
            dateGroup?.check(R.id.rdb_today)
            queryType = 1
        } else if (dateType == 1) {
            dateGroup?.check(R.id.rdb_week)
            queryType = 0
        } else {
            dateGroup?.check(R.id.rdb_month)
            queryType = 0
        }

        if (dateGroup != null) {
            MediaSessionCompat.q0(dateGroup) { viewGroup, checkedId ->
                val radioButton = itemHolder.v<RadioButton>(checkedId)

                // Only react to changes made by the user
                if (radioButton != null && !radioButton.isPressed) {
                    return@q0
                }

                // A null radioButton passes the guard above, so an id not found in this holder
                // still reaches this when and matches no branch.
                when (checkedId) {
                    R.id.rdb_today -> {
                        startDate = DateUtil.dateStr2(Date())
                        endDate = DateUtil.dateStr2(Date())
                        dateType = 0
                        queryType = 1
                        requestMemberPlanList(this, dateGroup)
                    }
                    R.id.rdb_week -> {
                        // Week and month differ only in the day count given to
                        // SearchDateUtil.getLastDay (7 or 30) and the dateType stored.
                        startDate = SearchDateUtil.getLastDay(7)
                        endDate = DateUtil.dateStr2(Date())
                        dateType = 1
                        queryType = 0
                        requestMemberPlanList(this, dateGroup)
                    }
                    R.id.rdb_month -> {
                        startDate = SearchDateUtil.getLastDay(30)
                        endDate = DateUtil.dateStr2(Date())
                        dateType = 2
                        queryType = 0
                        requestMemberPlanList(this, dateGroup)
                    }
                }
            }
        }


        itemHolder.tv(R.id.tv_more)?.let { moreView ->
            MediaSessionCompat.r0(moreView) {
                context?.let {
                    val intent = Intent(it, MemberPlanActivity::class.java)
                    intent.putExtra("extra_member_id", memberId)
                    it.startActivity(intent)
                }
            }
        }

        val planRecyclerView = itemHolder.v<RecyclerView>(R.id.rv_plan)

        planRecyclerView?.run {
            // A fresh LinearLayoutManager is installed on each bind, built from the item's context
            // field rather than the view's own.
            val manager = LinearLayoutManager(this@MemberPlanAdapterItem.context)
            layoutManager = manager
        }


        // With a null planList nothing below runs, so the nested RecyclerView keeps whatever
        // adapter an earlier bind attached.
        planList?.let { list ->

            val planAdapter = DslAdapter()

            MediaSessionCompat.A0(planAdapter) { dslAdapter ->

                for (index in list.indices) {

                    // One MemberAllPlanAdapterItem is created per TeamPlanModel, in list order,
                    // and each keeps its own index for the click handler.
                    MediaSessionCompat.v(dslAdapter, MemberAllPlanAdapterItem()) { planItem ->
                        planItem.context = context
                        planItem.planModel = list[index]
                        planItem.itemBindOverride = { memberPlanHoder, _, _, _ ->
                            if (list[index].plan_number > 0) {

                                context?.let {
                                    memberPlanHoder.tv(R.id.tv_content)?.setTextColor(ContextCompat.getColor(it, R.color.colorCommonBlue))
                                }

                                memberPlanHoder.tv(R.id.tv_content)?.let { contentView ->
                                    MediaSessionCompat.r0(contentView) {

                                        // FastClickUtil filters rapid repeat taps; otherwise the
                                        // loading dialog is shown and then the plan for that row's
                                        // plan_date is requested.
                                        if (!FastClickUtil.isFastClick()) {

                                            LoadingDialogUtil.showLoading(context as Activity?, "加载中")
                                            viewModel?.doGetPlanByMemberId(memberId, list[index].plan_date)
                                        }
                                    }
                                }
                            } else {

                                context?.let {
                                    memberPlanHoder.tv(R.id.tv_content)?.setTextColor(ContextCompat.getColor(it, R.color.colorCommonBlack2))
                                }
                            }
                        }
                    }
                }
            }


            planRecyclerView?.run {

                // A new DslAdapter replaces the previous one on every bind.
                adapter = planAdapter
            }


        }


    }

    companion object {
        // Shows the loading dialog and loads the member's plan list after a short delay
        @JvmStatic
        fun requestMemberPlanList(item: MemberPlanAdapterItem, group: RadioGroup?) {

            // Nothing happens when group is null. The item's fields are read when the runnable
            // runs, so the dates and queryType set by the handler just before are the ones sent,
            // together with the fixed arguments 1 and 100.
            group?.postDelayed({

                LoadingDialogUtil.showLoading(item.context as Activity?, "加载中")

                item.viewModel?.doGetMemberPlanList(item.memberId, item.queryType,
                    item.startDate, item.endDate, 1, 100)

            }, 200)
        }
    }
}
