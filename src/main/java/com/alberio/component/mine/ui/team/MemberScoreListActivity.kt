/*
 * Shows a member's performance scores for a chosen date range as one unpaged list, and opens a
 * popup when score details arrive. Opening the screen, confirming a range and retrying all call
 * requestPageData, which shows the loading state and asks MineViewModel for the scores after 200
 * ms. A memberScoreInfoLiveData result replaces the rows, and an empty or null result shows the
 * empty state. scoreDetailLiveData results open MemberScoreDetailPopup with the member name.
 */
package com.alberio.component.mine.ui.team

import android.os.Bundle
import app.text.ViewUtils
import com.angcyo.dsladapter.dslItem
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toLoading
import com.angcyo.dsladapter.toNone
import com.alberio.base.activity.BaseVmActivity
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseRecyclerViewActivity
import com.alberio.common.views.date.DateTypeEnum
import com.alberio.component.mine.R
import com.alberio.component.mine.adapter.team.MemberScoreAdapterItem
import com.alberio.component.mine.databinding.MineActivityMemberScoreListBinding
import com.alberio.component.mine.model.ScoreDetailModel
import com.alberio.component.mine.model.TeamPerformanceModel
import com.alberio.component.mine.viewmodel.MineViewModel
import com.alberio.component.mine.views.popup.MemberScoreDetailPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class MemberScoreListActivity : BaseRecyclerViewActivity<MineViewModel, MineActivityMemberScoreListBinding>() {
    private var memberId: String = ""
    /**
     * Read from the "extra_member_name" intent extra and used only by the detail popup.
     */
    private var memberName: String = ""
    /**
     * Both dates start as the current date, so the first request covers today until a range is
     * confirmed.
     */
    private var startDate: String = ViewUtils.formatNowDate()
    private var endDate: String = ViewUtils.formatNowDate()

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_member_score_list
    }

    override fun createViewModel(): BaseViewModel {
        return MineViewModel()
    }

    override fun initParams(bundle: Bundle?) {
        super.initParams(bundle)
        initStatusBar()

        memberId = intent.getStringExtra("extra_member_id").toString()
        memberName = intent.getStringExtra("extra_member_name").toString()
        titleBar.setCenterTitle(mContext.getString(R.string.mine_performance_summary))
        viewDataBinding.switchDateView.setDateTypes(
            DateTypeEnum.DATE_TODAY,
            DateTypeEnum.DATE_WEEK,
            DateTypeEnum.DATE_MONTH,
            DateTypeEnum.DATE_OTHER
        )

        // The score request carries no page or page size and returns the whole list at once, so
        // loading more on scroll stays off.
        adapter.setLoadMoreEnable(false)
    }

    /**
     * Any hide through this override also switches the page to the error state. The success path
     * in observeState instead calls LoadingDialogUtil.hide directly and sets the normal state.
     */
    override fun hideLoadingDialog() {
        LoadingDialogUtil.hide()
        setPageState(BaseVmActivity.PageState.ERROR)
    }

    override fun initView() {
        requestPageData()
    }

    override fun initData() {
        setTitleBarClickListener(titleBar) {
            if (it == CommonTitleBar.leftImageEventCode) {
                finish()
            }
        }

        viewDataBinding.switchDateView.setOnDateChangeListener { startTime, endTime, isConfirmed, dateTypeEnum ->
            if (isConfirmed) {
                startDate = startTime
                endDate = endTime
                requestPageData()
            }
        }
    }

    override fun onRetry() {
        requestPageData()
    }

    override fun observeState() {
        super.observeState()

        viewModel.memberScoreInfoLiveData.observe(this) {
            LoadingDialogUtil.hide()
            setPageState(BaseVmActivity.PageState.NORMAL)
            updateScoreList(it)
        }

        viewModel.scoreDetailLiveData.observe(this) {
            LoadingDialogUtil.hide()
            showScoreDetailPopup(it)
        }
    }

    private fun loadScorePage(page: Int) {
        if (page == 1) {
            adapter.resetData(emptyList())
        }
        this.page = page
        // The range is sent as a single string with start and end joined by a comma, so "A" and
        // "B" become "A,B".
        viewModel.doGetMemberScoreInfo(
            memberId,
            "$startDate,$endDate"
        )
        // this.page is set and restored around the call, but the request itself does not take it.
        this.page = this.startPage
    }

    private fun updateScoreList(list: List<TeamPerformanceModel>?) {
        // An empty or null list shows the adapter's empty state instead of rows.
        if (!list.isNullOrEmpty()) {

            // This clears the loading state set by requestPageData() before the rows are rendered.
            adapter.toNone()

            adapter.render {
                for (index in list.indices) {
                    // Each row gets its TeamPerformanceModel plus the shared view model and member
                    // id, and is marked clickable.
                    dslItem(MemberScoreAdapterItem()) {
                        context = this@MemberScoreListActivity.activity
                        performance = list[index]
                        viewModel = this@MemberScoreListActivity.viewModel
                        memberId = this@MemberScoreListActivity.memberId
                        clickable = true
                    }
                }
            }
        } else {
            adapter.toEmpty()
        }
    }

    override fun requestPageData() {
        super.requestPageData()
        startPage = 1
        adapter.toLoading()
        dslViewHolder.postDelay(200L) {
            loadScorePage(startPage)
        }
    }

    private fun showScoreDetailPopup(list: List<ScoreDetailModel>?) {
        val popupView: BasePopupView =
            MemberScoreDetailPopup(mContext, memberName, list)
        // The popup is destroyed when dismissed, so each detail result builds a new one. It also
        // stays in place when the keyboard opens.
        val mPopup = XPopup.Builder(mContext)
            .isDestroyOnDismiss(true)
            .moveUpToKeyboard(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView?) {}
            })
            .asCustom(popupView)
        mPopup.show()
    }

    companion object
}
