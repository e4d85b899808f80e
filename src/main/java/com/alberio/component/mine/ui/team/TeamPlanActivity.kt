/*
 * Shows a paged list of team plans for the member ids passed in the launch intent, filtered by a
 * date range chosen in the switch date view. Loading runs loadPage, then fetchPlanList, then a
 * view model request; the teamPlanListLiveData observer passes the results to updatePlanList,
 * which binds each row. Tapping a row's look-over view stores that row as selectedPlan and
 * requests its plan details; those come back through planInfoModelLiveData and open TeamPlanPopup,
 * titled with selectedPlan's name. startPage is the shared page counter: refresh and date changes
 * reset it to 1 and clear the list, while load-more increments it before loading.
 */
package com.alberio.component.mine.ui.team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import app.text.formatNowDate
import com.angcyo.dsladapter.data.updateSingleData
import com.alberio.base.activity.BaseVmActivity
import com.alberio.base.base.BaseViewModel
import com.alberio.base.base.state.StateType
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseRecyclerViewActivity
import com.alberio.common.views.date.DateTypeEnum
import com.alberio.component.mine.R
import com.alberio.component.mine.adapter.team.TeamPlanAdapterItem
import com.alberio.component.mine.databinding.MineActivityTeamPlanBinding
import com.alberio.component.mine.model.PlanInfoModel
import com.alberio.component.mine.model.TeamPlanModel
import com.alberio.component.mine.viewmodel.MineViewModel
import com.alberio.component.mine.views.popup.TeamPlanPopup
import com.angcyo.dsladapter.toLoading
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class TeamPlanActivity : BaseRecyclerViewActivity<MineViewModel, MineActivityTeamPlanBinding>() {
    companion object {
        /**
         * The two extra keys must match the ones initParams reads back; a null extra ends up as an
         * empty string there.
         */
        fun start(from: Context, memberIds: String?, teamRank: String?) = from.apply {
            startActivity(Intent(this, TeamPlanActivity::class.java).apply {
                putExtra("extra_member_ids", memberIds)
                putExtra("extra_team_rank", teamRank)
            })
        }

        private fun TeamPlanActivity.updatePlanList(list: List<TeamPlanModel>?) {
            // Uses the activity's page field, which loadPage sets back to startPage after issuing
            // the request, so rows are merged at the page startPage holds when the response
            // arrives.
            adapter.updateSingleData<TeamPlanAdapterItem>(list, page, pageSize) {
                plan = it as TeamPlanModel
                itemBindOverride = { itemHolder, itemPosition, adapterItem, itemPayloads ->
                    itemHolder.tv(R.id.tv_look_over)?.let { view ->
                        MediaSessionCompat.setOnDenyRepeatClickListener(view) {
                            // Inside the click lambda, plan is the clicked row's model. Storing it
                            // here lets showTeamPlanPopup read its name after the details response
                            // arrives.
                            this@updatePlanList.selectedPlan = plan
                            // The loading dialog is dismissed by the planInfoModelLiveData or
                            // stateLiveData observer once a response or state change arrives.
                            LoadingDialogUtil.show(this@updatePlanList.activity)
                            this@updatePlanList.viewModel.doGetPlanByMemberId(
                                plan?.id ?: "",
                                plan?.plan_date ?: ""
                            )
                        }
                    }
                }
            }
        }

        private fun TeamPlanActivity.showTeamPlanPopup(planList: List<PlanInfoModel>?) {
            val popupView = TeamPlanPopup(
                mContext,
                selectedPlan?.name ?: "",
                planList
            )
            XPopup.Builder(mContext)
                .apply {
                    popupInfo.apply {
                        // The dismissed popup is kept rather than destroyed, but a new
                        // TeamPlanPopup is created on every call.
                        isDestroyOnDismiss = false
                        hasShadowBg = false
                        xPopupCallback = object : SimpleCallback() {
                            override fun beforeShow(popupView: BasePopupView?) {
                            }
                        }
                    }
                }
                .asCustom(popupView).show()
        }

        private fun TeamPlanActivity.loadPage(page: Int) {
            // Page 1 means a fresh load, so old rows are cleared; later pages append to what is
            // already shown.
            if (page == 1) {
                adapter.resetData(emptyList())
            }

            this.page = page
            fetchPlanList()
            // The page field is set back to startPage as soon as the request is issued.
            this.page = startPage
        }
    }

    private var selectedPlan: TeamPlanModel? = null
    /**
     * Set to 1 when the chosen date item's type is 1 and to 0 for every other type; it is sent
     * as-is to doGetTeamPlanList.
     */
    private var dateType: Int = 1
    private var startTime: String = formatNowDate()
    private var endTime: String = formatNowDate()
    private var memberIds: String = ""
    private var teamRank: String = ""

    override fun initParams(bundle: Bundle?) {
        super.initParams(bundle)

        initStatusBar()
        memberIds = intent.getStringExtra("extra_member_ids") ?: ""
        teamRank = intent.getStringExtra("extra_team_rank") ?: ""

        titleBar.setCenterTitle(mContext.getString(R.string.mine_team_plan_title))

        // The rank label is shown only when a non-empty rank was passed in, so a missing extra
        // leaves its layout visibility unchanged.
        if (!TextUtils.isEmpty(teamRank)) {
            mViewDataBinding.tvRank.text = teamRank
            mViewDataBinding.tvRank.visibility = android.view.View.VISIBLE
        }

        mViewDataBinding.switchDateView.setDateTypes(
            DateTypeEnum.DATE_TODAY,
            DateTypeEnum.DATE_WEEK,
            DateTypeEnum.DATE_MONTH,
            DateTypeEnum.DATE_OTHER
        )

        // Load the next page
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(100L) {
                // startPage is incremented before the load. For example, after page 1 it becomes 2
                // and stays 2 for the next load-more.
                loadPage(++startPage)
            }
        }

        // Reload from the first page
        adapter.dslAdapterStatusItem.onRefresh = {
            startPage = 1
            loadPage(1)
        }

        adapter.toLoading()
    }

    override fun requestPageData() {
        super.requestPageData()
        // The counter is reset before the delayed load, so a date change always reloads from page
        // 1.
        startPage = 1

        adapter.resetData(emptyList())
        dslViewHolder.postDelay(200L) {
            loadPage(startPage)
        }
    }

    override fun getLayoutId(): Int = R.layout.mine_activity_team_plan

    override fun createViewModel(): BaseViewModel = MineViewModel()

    override fun initView() {

    }

    override fun onRetry() {
        // Retries with the current startTime, endTime and page field, without resetting startPage
        // or clearing rows.
        fetchPlanList()
    }

    override fun observeState() {
        super.observeState()

        // 团队计划列表
        viewModel.teamPlanListLiveData.observe(this) { planList ->
            setPageState(BaseVmActivity.PageState.NORMAL)
            updatePlanList(planList)
        }

        viewModel.planInfoModelLiveData.observe(this) { planList ->
            LoadingDialogUtil.dismiss()
            // Receives the details requested from a row's look-over click, for the plan stored in
            // selectedPlan.
            showTeamPlanPopup(planList)
        }

        viewModel.stateLiveData.observe(this) {
            LoadingDialogUtil.dismiss()
            // Every state update dismisses the loading dialog, but only ERROR switches the page to
            // the error state.
            if (it.code == StateType.ERROR) {
                setPageState(BaseVmActivity.PageState.ERROR)
            }
        }
    }

    override fun initData() {
        setTitleBarClickListener(titleBar) { id ->
            when (id) {
                CommonTitleBar.leftImageEventCode -> {
                    finish()
                }
            }
        }

        mViewDataBinding.switchDateView.setOnDateChangeListener { startDate, endDate, callback, datetime ->
            if (callback) {
                dateType = if (datetime.type == 1) {
                    1
                } else {
                    0
                }
                startTime = startDate
                endTime = endDate
                requestPageData()
            }
        }
    }

    fun fetchPlanList() {
        // Returns early when showErrorIfNoNetwork() reports true, so no request is sent.
        if (showErrorIfNoNetwork()) {
            return
        }

        // This only issues the request; the rows reach updatePlanList later through the
        // teamPlanListLiveData observer in observeState.
        viewModel.doGetTeamPlanList(
            memberIds, dateType,
            startTime,
            endTime
        )
    }
}
