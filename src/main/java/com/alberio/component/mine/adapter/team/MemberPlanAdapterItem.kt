/*
 * Shows a team member's plans for a period picked in a radio group: today, the last 7 days or the
 * last 30 days. Each plan is drawn as a nested MemberAllPlanAdapterItem row. On bind, the radio
 * selection is restored from dateType. A user change rewrites startDate, endDate, dateType and
 * todaySelected, then asks viewModel to reload after a 200 ms delay. The host must set context,
 * viewModel, memberId and planList before binding; this item never changes planList itself.
 */
package com.alberio.component.mine.adapter.team

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.dslItem
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.ext.setOnClick
import com.alberio.common.utils.DateUtil
import com.alberio.common.utils.FastClickUtil
import com.alberio.common.utils.SearchDateUtil
import com.alberio.component.mine.R
import com.alberio.component.mine.model.TeamPlanModel
import com.alberio.component.mine.ui.team.MemberPlanActivity
import com.alberio.component.mine.viewmodel.MineViewModel
import java.util.Date

class MemberPlanAdapterItem : DslAdapterItem() {

    //0-day:今日,1-week:一周,2-month:一月
    var dateType = 0
    /**
     * Used to start activities, resolve colours and show the loading dialog; the dialog call casts
     * it to Activity, so it must be an Activity or null. When null, the more button and the colour
     * changes do nothing.
     */
    var context: Context? = null
    var planList: List<TeamPlanModel>? = null

    /**
     * Both dates start as today, which matches the default dateType 0.
     */
    var startDate: String = DateUtil.dateStr2(Date())
    var endDate: String = DateUtil.dateStr2(Date())

    /**
     * Kept equal to 1 only while dateType is 0, and sent to the view model as a flag next to the
     * date range.
     */
    var todaySelected = 1

    var memberId = ""

    var viewModel: MineViewModel? = null

    init {
        itemLayoutId = R.layout.mine_team_item_plan_layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        val rdgDate = itemHolder.v<RadioGroup>(R.id.rdg_date)
        // Any dateType other than 0 or 1 selects the month button.
        when (dateType) {
            0 -> {
                rdgDate?.check(R.id.rdb_today)
                todaySelected = 1
            }
            1 -> {
                rdgDate?.check(R.id.rdb_week)
                todaySelected = 0
            }
            else -> {
                rdgDate?.check(R.id.rdb_month)
                todaySelected = 0
            }
        }

        // Replaces the listener from any earlier bind. The isPressed check filters out
        // programmatic check() calls, such as the one above on a recycled view that still holds an
        // old listener, so they do not trigger a reload.
        rdgDate?.setOnCheckedChangeListener { group, checkedId ->
            val checkedRadioBtn = itemHolder.v<RadioButton>(checkedId)
            // only react to changes made by the user
            if (checkedRadioBtn == null || checkedRadioBtn.isPressed) {
                when (checkedId) {
                    R.id.rdb_today -> {
                        startDate = DateUtil.dateStr2(Date())
                        endDate = DateUtil.dateStr2(Date())
                        dateType = 0
                        todaySelected = 1
                        doGetMemberPlanList(this, rdgDate)
                    }
                    R.id.rdb_week -> {
                        // The week range runs from 7 days ago to today, for example 7 days before
                        // the current date through the current date.
                        startDate = SearchDateUtil.getDateDaysAgo(7)
                        endDate = DateUtil.dateStr2(Date())
                        dateType = 1
                        todaySelected = 0
                        doGetMemberPlanList(this, rdgDate)
                    }

                    R.id.rdb_month -> {
                        startDate = SearchDateUtil.getDateDaysAgo(30)
                        endDate = DateUtil.dateStr2(Date())
                        dateType = 2
                        todaySelected = 0
                        doGetMemberPlanList(this, rdgDate)
                    }
                }
            }
        }
        // Opens the full plan screen for this member only when context is set.
        itemHolder.tv(R.id.tv_more)?.setOnClick {
            context?.let { ctx ->
                val intent = Intent(ctx, MemberPlanActivity::class.java)
                intent.putExtra("extra_member_id", memberId)
                ctx.startActivity(intent)
            }
        }

        val rvPlan = itemHolder.v<RecyclerView>(R.id.rv_plan)
        rvPlan?.layoutManager = LinearLayoutManager(context)
        // A local copy lets the row lambdas below index a fixed, non-null list even if the
        // property is reassigned later.
        val planList = planList
        planList?.let {
            val planAdapter = DslAdapter()
            planAdapter.render {
                // Creates one child row per plan, in list order; an empty list produces an empty
                // adapter.
                for (index in it.indices) {
                    dslItem(MemberAllPlanAdapterItem()) {
                        this.context = this@MemberPlanAdapterItem.context
                        plan = planList[index]
                        itemBindOverride = { itemHolder, _, adapterItem, _ ->
                            if (planList[index].plan_number > 0) {
                                this@MemberPlanAdapterItem.context?.let {
                                    itemHolder.tv(R.id.tv_content)
                                        ?.setTextColor(ContextCompat.getColor(it, R.color.colorCommonBlue))
                                }
                                itemHolder.tv(R.id.tv_content)
                                    ?.setOnClick {
                                        // Ignores taps that come too quickly after the previous
                                        // one, so a single request is sent.
                                        if (FastClickUtil.isFastClick()
                                                .not()
                                        ) {
                                            LoadingDialogUtil.show(this@MemberPlanAdapterItem.context as Activity?)
                                            this@MemberPlanAdapterItem.viewModel?.doGetPlanByMemberId(
                                                this@MemberPlanAdapterItem.memberId,
                                                planList[index].plan_date
                                            )
                                        }
                                    }
                            } else {
                                this@MemberPlanAdapterItem.context?.let {
                                    itemHolder.tv(R.id.tv_content)
                                        ?.setTextColor(ContextCompat.getColor(it, R.color.colorCommonBlack2))
                                }
                            }
                        }
                    }
                }
            }
            // A new adapter is built on every bind, so the nested list always mirrors the current
            // planList.
            rvPlan?.adapter = planAdapter
        }
    }

    companion object {
        /**
         * The posted task reads the item's fields when it runs, so the values set just before the
         * call are used. The loading dialog is shown before the request is made.
         */
        private fun doGetMemberPlanList(adapterItem: MemberPlanAdapterItem, rdgDate: RadioGroup?) {
            rdgDate?.postDelayed({
                LoadingDialogUtil.show(adapterItem.context as Activity?)
                adapterItem.viewModel?.doGetMemberPlanList(
                    adapterItem.memberId,
                    adapterItem.todaySelected,
                    adapterItem.startDate,
                    adapterItem.endDate,
                    1,
                    100
                )
            }, 200)
        }
    }
}
