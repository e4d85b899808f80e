/*
 * Fragment screen showing a team's record in four sections: today's attendance counts, team plan
 * totals, today's and per-rank performance, and team relation rows. loadData waits 200 ms, shows
 * loading and asks MineViewModel for four data sets, and each LiveData observer fills its own
 * section and switches the page to normal. A null or empty list is replaced by one placeholder
 * model of "-" and -1, so each list shows one row. An EventBus message with key 4001 carries a
 * TeamRelationModel; it is stored in teamRelation and its member list is requested, and the member
 * observer opens a popup titled with that relation's rank_name.
 */
package com.alberio.component.mine.ui.team

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.Html
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.alberio.base.base.BaseViewModel
import com.alberio.base.fragment.BaseVmFragment
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.adapter.MyAdapterStatusItem
import com.alberio.common.base.BaseCommonVmDbFragment
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.component.mine.R
import com.alberio.component.mine.adapter.team.EachRankPerformanceAdapterItem
import com.alberio.component.mine.adapter.team.TeamRelationAdapterItem
import com.alberio.component.mine.adapter.team.TeamTotalPlanAdapterItem
import com.alberio.component.mine.adapter.team.TodayPerformanceAdapterItem
import com.alberio.component.mine.databinding.MineFragmentTeamRecordBinding
import com.alberio.component.mine.model.MemberInfoModel
import com.alberio.component.mine.model.TeamPerformanceModel
import com.alberio.component.mine.model.TeamPlanModel
import com.alberio.component.mine.model.TeamRelationModel
import com.alberio.component.mine.viewmodel.MineViewModel
import com.alberio.component.mine.views.popup.TeamRelationPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeamRecordFragment : BaseCommonVmDbFragment<MineViewModel, MineFragmentTeamRecordBinding>() {
    override fun getLayoutId(): Int = R.layout.mine_fragment_team_record

    override fun createViewModel(): BaseViewModel {
        return MineViewModel()
    }

    /**
     * The adapters are fields, so every LiveData emission attaches and renders into the same
     * DslAdapter instance rather than a new one.
     */
    private val planAdapter = DslAdapter()

    private val todayPerformanceAdapter = DslAdapter()

    private val eachRankAdapter = DslAdapter()

    private val relationAdapter = DslAdapter()

    override fun onRetry() {

    }

    override fun initPage(bundle: Bundle?) {
        // Registered here but unregistered in onDestroy, not onDestroyView, so the subscription
        // lasts for the fragment's whole life.
        EventBusHelper.register(this)
        // The page starts in NULL state, and any of the first three data observers moves it to
        // NORMAL.
        showPage(BaseVmFragment.PageState.NULL)
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.tvTeamAttendance) {
            SignInManageActivity.start(appContext)
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.itemPlanLayout.tvTeamPlan) {
            TeamPlanActivity.start(appContext, "", "")
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.teamPerformanceLayout.tvTeamPerformance) {
            TeamPerformanceActivity.start(appContext)
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.teamRelationLayout.tvTeamMember) {
            // Posts key 333333 with an empty message; onMessageEvent in this class only acts on
            // 4001, so this fragment ignores its own post.
            EventBus.getDefault().post(MessageEvent("", 333333))
        }
        mViewModel.teamTodayAttendanceLiveData.observe(this) {
            LoadingDialogUtil.dismissLoading()
            showNormalState()
            // The total line is written even for a null emission, but the checked and unchecked
            // lines below are only rewritten for non-null data, so they otherwise keep their
            // previous text.
            mViewDataBinding.tvAttendanceNumber.text = "${appContext.getString(R.string.mine_attendance_part1)}${it?.team_number}${appContext.getString(R.string.mine_attendance_part4)}"
            if (it != null) {
                var signNumber = it.sign_number.toString()
                // Only counts above zero are wrapped in a font tag for Html.fromHtml to colour;
                // for example sign_number 3 becomes "<font color='#409EFF'>3</font>", while 0
                // stays the plain text "0".
                if (it.sign_number > 0) {
                    signNumber = "<font color='#409EFF'>${it.sign_number}</font>"
                }
                mViewDataBinding.tvCheckedNumber.text = Html.fromHtml(
                        "${appContext.getString(R.string.mine_attendance_part2)}${signNumber}${appContext.getString(R.string.mine_attendance_part4)}")

                var noSignNumber = it.not_sign_number.toString()
                // Same rule as the signed count, with its own colour: zero stays plain.
                if (it.not_sign_number > 0) {
                    noSignNumber = "<font color='#FF2E2E'>${it.not_sign_number}</font>"
                }
                mViewDataBinding.tvNotCheckedNumber.text = Html.fromHtml(
                        "${appContext.getString(R.string.mine_attendance_part3)}${noSignNumber}${appContext.getString(R.string.mine_attendance_part4)}")
            }
        }

        // Any state emission only closes the loading dialog and leaves the page state as it is.
        mViewModel.stateLiveData.observe(this) {
            LoadingDialogUtil.dismissLoading()
        }

        mViewModel.teamTotalPlanLiveData.observe(this) {
            showNormalState()
            mViewDataBinding.itemPlanLayout.tvPlan.text = Html.fromHtml(
                    "${appContext.getString(R.string.mine_plan_part1)}<font color='#409EFF'>${it?.member_number}</font>${appContext.getString(R.string.mine_plan_part2)}<font color='#409EFF'>${it?.plan_number}</font>${appContext.getString(R.string.mine_plan_part3)}")
            // The list is null either when the whole emission is null or when it has no list; both
            // cases get the placeholder row below.
            val planList = it?.list
            mViewDataBinding.itemPlanLayout.rvTeamPlan.apply {
                // This layout manager turns off the list's own vertical scrolling. The same setup
                // is repeated in every list section.
                layoutManager = object : LinearLayoutManager(appContext) {
                    override fun canScrollVertically() = false
                }
                planAdapter.dslAdapterStatusItem = MyAdapterStatusItem()
                adapter = planAdapter
                val list = ArrayList<TeamPlanModel>()
                if (planList.isNullOrEmpty()) {
                    // A single row of "-" and -1 stands in for an empty plan list, so the section
                    // always renders exactly one item in that case.
                    list.add(TeamPlanModel("-", -1, "-", "-", "-", -1, "-"))
                } else {
                    list.addAll(planList)
                }
                MediaSessionCompat.render(planAdapter) { dslAdapter ->
                    list.forEach { plan ->
                        MediaSessionCompat.dslItem(dslAdapter, TeamTotalPlanAdapterItem()) { item ->
                            item.context = appContext
                            item.plan = plan
                        }
                    }
                }
            }
        }

        // Unlike the attendance observer, this one does not dismiss the loading dialog.
        mViewModel.teamRelationRespModelLiveData.observe(this) {
            showNormalState()
            mViewDataBinding.teamRelationLayout.tvNumber.text = Html.fromHtml(
                    "${appContext.getString(R.string.mine_team_total_number)}<font color='#409EFF'>${it?.team_number}</font>${appContext.getString(R.string.mine_attendance_part4)}")
            val rankInfo = it?.rank_info
            mViewDataBinding.teamRelationLayout.rvTeamRelation.apply {
                layoutManager = object : LinearLayoutManager(appContext) {
                    override fun canScrollVertically() = false
                }
                relationAdapter.dslAdapterStatusItem = MyAdapterStatusItem()
                adapter = relationAdapter
                val rankList = ArrayList<TeamRelationModel>()
                if (rankInfo.isNullOrEmpty()) {
                    // A placeholder relation row of "-" and -1 is shown when rank_info is null or
                    // empty.
                    rankList.add(TeamRelationModel("-", -1, "-"))
                } else {
                    rankList.addAll(rankInfo)
                }
                MediaSessionCompat.render(relationAdapter) { dslAdapter ->
                    rankList.forEach { relation ->
                        MediaSessionCompat.dslItem(dslAdapter, TeamRelationAdapterItem()) { item ->
                            item.relation = relation
                            item.context = appContext
                        }
                    }
                }
            }
        }

        // This closes the loading dialog that onMessageEvent opened before requesting the members,
        // then shows them, even if the list is null.
        mViewModel.teamRelationMembersLiveData.observe(this) {
            LoadingDialogUtil.dismissLoading()
            showTeamRelationPopup(it)
        }

        // One response feeds two lists: total goes to today's performance list, and score goes to
        // the per-rank list.
        mViewModel.teamScoreTotalLiveData.observe(this) {
            bindTodayPerformance(it?.total)

            val scoreList = it?.score
            eachRankAdapter.apply {
                mViewDataBinding.teamPerformanceLayout.rvTeamEachRankPerformance.apply {
                    layoutManager = object : LinearLayoutManager(appContext) {
                        override fun canScrollVertically() = false
                    }
                    eachRankAdapter.dslAdapterStatusItem = MyAdapterStatusItem()
                    adapter = eachRankAdapter
                    val score = ArrayList<TeamPerformanceModel>()
                    if (scoreList.isNullOrEmpty()) {
                        // A placeholder with seven fields of "-" and -1 is used when there are no
                        // per-rank scores.
                        score.add(TeamPerformanceModel("-", -1, "-", "-", "-", "-", "-", -1))
                    } else {
                        score.addAll(scoreList)
                    }
                    MediaSessionCompat.render(eachRankAdapter) { dslAdapter ->
                        score.forEach { performance ->
                            MediaSessionCompat.dslItem(dslAdapter, EachRankPerformanceAdapterItem()) { item ->
                                item.performance = performance
                                item.context = appContext
                            }
                        }
                    }
                }
            }

        }

    }

    /**
     * The title comes from teamRelation, which onMessageEvent sets before requesting members; if
     * it is still null, the title is an empty string. The builder's settings reach the popup
     * through asCustom before show is called on the popup itself.
     */
    private fun showTeamRelationPopup(popupList: List<MemberInfoModel>?) {
        val relationPopup = TeamRelationPopup(appContext, teamRelation?.rank_name
                ?: "", popupList)
        XPopup.Builder(appContext).run {
            // The popup is destroyed when dismissed, so each call builds a fresh
            // TeamRelationPopup.
            popupInfo.isDestroyOnDismiss = true
            popupInfo.xPopupCallback = object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView?) {

                }
            }
            asCustom(relationPopup)
        }
        relationPopup.show()
    }

    /**
     * The last relation received through a 4001 event; it is null until the first one arrives and
     * is only read for the popup title.
     */
    private var teamRelation: TeamRelationModel? = null

    /**
     * Fills the today-performance list from the total part of the score response, using the same
     * placeholder rule as the per-rank list.
     */
    private fun bindTodayPerformance(list: List<TeamPerformanceModel>?) {
        mViewDataBinding.teamPerformanceLayout.rvTeamPerformance.apply {
            layoutManager = object : LinearLayoutManager(appContext) {
                override fun canScrollVertically() = false
            }
            todayPerformanceAdapter.dslAdapterStatusItem = MyAdapterStatusItem()
            adapter = todayPerformanceAdapter
            val todayScore = ArrayList<TeamPerformanceModel>()
            if (list.isNullOrEmpty()) {
                todayScore.add(TeamPerformanceModel("-", -1, "-", "-", "-", "-", "-", -1))
            } else {
                todayScore.addAll(list)
            }
            MediaSessionCompat.render(todayPerformanceAdapter) { dslAdapter ->
                todayScore.forEach { performance ->
                    MediaSessionCompat.dslItem(dslAdapter, TodayPerformanceAdapterItem()) { item ->
                        item.performance = performance
                        item.context = appContext
                    }
                }
            }
        }
    }


    /**
     * The four requests are issued one after another inside a single posted runnable, after a 200
     * ms delay on tvTeamAttendance. One shared loading dialog covers all of them, and it is closed
     * by whichever observer dismisses it first.
     */
    override fun loadData() {
        mViewDataBinding.tvTeamAttendance.postDelayed({
            showLoading()
            mViewModel.doGetTeamTodayAttendance()
            mViewModel.doGetTeamPlan()
            mViewModel.doGetTeamScore()
            mViewModel.doGetTeamRelation()
        }, 200)
    }

    private fun showNormalState() {
        showPage(BaseVmFragment.PageState.NORMAL)
    }

    /**
     * Events are delivered on the main thread, so showLoading and the view model call run there. A
     * null event gives a null key, which matches no branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        when (event?.key) {
            4001 -> {
                val msg = event?.message
                // A 4001 event whose message is not a TeamRelationModel is ignored. A null
                // user_ids is sent as an empty string.
                if (msg is TeamRelationModel) {
                    teamRelation = msg
                    showLoading()
                    mViewModel.doGetTeamRelationMemberList(teamRelation?.user_ids ?: "")
                }
            }
        }
    }

    /**
     * This pairs with the register call in initPage.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
