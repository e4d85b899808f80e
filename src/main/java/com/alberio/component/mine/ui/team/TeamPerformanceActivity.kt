/*
 * Shows team performance scores for a date range and opens a score detail popup for a chosen row.
 * Both requests go through MineViewModel with the range joined as "start,end". Their results come
 * back through the LiveData observed in observeState. loadTeamScoreList puts the adapter into its
 * loading state and clears the rows. The list observer then renders the rows, or the empty state
 * if there are none. A score-detail event stores the tapped row and requests its details, and the
 * detail observer shows the popup using that stored row's rank name.
 */
package com.alberio.component.mine.ui.team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.text.formatNowDate
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toLoading
import com.angcyo.dsladapter.toNone
import com.angcyo.dsladapter.dslItem
import com.alberio.base.activity.BaseVmActivity
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.adapter.CommonAdapterEmptyStatusItem
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.views.date.DateTypeEnum
import com.alberio.component.mine.R
import com.alberio.component.mine.adapter.team.TeamPerformanceAdapterItem
import com.alberio.component.mine.databinding.MineActivityTeamPerformanceBinding
import com.alberio.component.mine.model.ScoreDetailModel
import com.alberio.component.mine.model.TeamPerformanceModel
import com.alberio.component.mine.viewmodel.MineViewModel
import com.alberio.component.mine.views.popup.ScoreDetailPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeamPerformanceActivity:
    BaseCommonVmDbActivity<BaseViewModel, MineActivityTeamPerformanceBinding>() {
    /**
     * This holds the row from the last score-detail event, and showScoreDetailPopup reads its rank
     * name when the details arrive.
     */
    private var performanceModel: TeamPerformanceModel? = null
    /**
     * Both ends start at today's formatted date, so the first load asks for a one-day range: if
     * formatNowDate gives D, the request carries "D,D".
     */
    private var startTime: String = formatNowDate()
    private var endTime: String = formatNowDate()

    private val adapter = DslAdapter()

    companion object {
        private const val MESSAGE_EVENT_SCORE_DETAIL = 4000

        fun start(context: Context) = context.startActivity(Intent(context, TeamPerformanceActivity::class.java))
    }

    override fun createViewModel(): BaseViewModel  = MineViewModel()

    override fun getLayoutId(): Int = R.layout.mine_activity_team_performance

    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        EventBusHelper.register(this)
        titleBar.setCenterTitle(contextActivity.getString(R.string.mine_team_performance))
        viewDataBinding.switchDateView.setDateTypes(
            DateTypeEnum.DATE_TODAY,
            DateTypeEnum.DATE_WEEK, DateTypeEnum.DATE_MONTH, DateTypeEnum.DATE_OTHER)
        // Vertical scrolling is disabled on the list itself, so the RecyclerView never scrolls its
        // own rows.
        viewDataBinding.rvTeamPerformance.layoutManager = object : LinearLayoutManager(contextActivity) {
            override fun canScrollVertically() = false
        }
        // This status item supplies the views that toLoading and toEmpty show and that toNone
        // hides.
        adapter.dslAdapterStatusItem = CommonAdapterEmptyStatusItem()
        viewDataBinding.rvTeamPerformance.adapter = adapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        // A matching key is handled only when its payload is a TeamPerformanceModel. The detail
        // request then uses the current range, and a null user_ids is sent as an empty string.
        if (event != null && event.key == MESSAGE_EVENT_SCORE_DETAIL) {
            val data = event.message
            if (data is TeamPerformanceModel) {
                performanceModel = data
                showLoading()
                (viewModel as MineViewModel).doGetScoreDetail(performanceModel?.user_ids?: "", "${startTime},${endTime}")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onRetry() {
        // This returns early when showErrorIfNoNetwork reports no network, so the list is reloaded
        // only when a network is available. initView uses the same guard.
        if (showErrorIfNoNetwork()) {
            return
        }
        loadTeamScoreList()
    }

    override fun hideLoadingDialog() {
        LoadingDialogUtil.dismissLoadingDialog()
        setPageState(BaseVmActivity.PageState.ERROR)
    }

    fun loadTeamScoreList() {
        // The old rows are cleared so they don't show under the loading state while the new range
        // is fetched.
        adapter.toLoading()
        adapter.resetData(emptyList())
        val model = viewModel as MineViewModel
        val scoreDate = "${startTime},${endTime}"
        model.doGetTeamScoreList(scoreDate)
    }

    override fun initView() {
        if (showErrorIfNoNetwork()) {
            return
        }
        loadTeamScoreList()
    }

    override fun observeState() {
        super.observeState()
        (viewModel as MineViewModel).teamScoreListLiveData.observe(this, {
            // A value that isn't a list becomes null, which updateTeamScoreList shows as the empty
            // state.
            val dataArray = it as? MutableList<TeamPerformanceModel>
            setPageState(BaseVmActivity.PageState.NORMAL)
            updateTeamScoreList(dataArray)
        })

        (viewModel as MineViewModel).scoreDetailLiveData.observe(this, {
            val detailArray = it
            // The loading dialog was opened by onMessageEvent, so it closes here before the popup
            // appears.
            LoadingDialogUtil.dismissLoadingDialog()
           showScoreDetailPopup(detailArray)
        })
    }

    override fun initData() {
        setTitleBarClickListener(titleBar) {
            if (it == CommonTitleBar.leftImageEventCode) {
                finish()
            }
        }
        viewDataBinding.switchDateView.setOnDateChangeListener { startTimeString, endTimeString, succeed, _ ->
            if (succeed) {
                startTime = startTimeString
                endTime = endTimeString
                loadTeamScoreList()
            }
        }
    }

    private fun updateTeamScoreList(dataArray: MutableList<TeamPerformanceModel>?) {
        // A null or empty result shows the empty state. Otherwise the status view is hidden and
        // one TeamPerformanceAdapterItem is rendered per model, in order, so three models give
        // three rows.
        if (dataArray.isNullOrEmpty()) {
            adapter.toEmpty()
        } else {
            adapter.toNone()
            adapter.render {
                dataArray.forEach {
                    dslItem(TeamPerformanceAdapterItem()) {
                        context = this@TeamPerformanceActivity
                        performance = it
                    }
                }
            }
        }
    }

    private fun showScoreDetailPopup(detailArray: List<ScoreDetailModel>?) {
        var rankName = performanceModel?.rank_name?: ""
        val popup = ScoreDetailPopup(contextActivity, rankName, detailArray)
        val builder = XPopup.Builder(contextActivity)
        // The popup is destroyed when dismissed, so each detail result builds a fresh
        // ScoreDetailPopup, with no shadow behind it.
        builder.popupInfo.isDestroyOnDismiss = true
        builder.popupInfo.hasShadowBg = false
        builder.popupInfo.xPopupCallback = object : SimpleCallback() {
            override fun beforeShow(popupView: BasePopupView?) {
            }
        }
        builder.asCustom(popup).show()
    }
}
