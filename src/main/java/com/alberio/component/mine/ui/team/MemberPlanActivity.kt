/*
 * Shows one member's plans as a paged list, filtered by a date range the user picks. Opening the
 * screen, confirming a new range and retrying all go through requestPageData, which resets to page
 * 1, shows the loading state and loads after a short delay. Scrolling to the end loads the next
 * page. Each request goes to MineViewModel, and memberPlanListLiveData results are written into
 * the adapter using the page number held in this.page.
 */
package com.alberio.component.mine.ui.team

import android.os.Bundle
import com.angcyo.dsladapter.data.updateSingleData
import com.angcyo.dsladapter.toLoading
import com.alberio.base.activity.BaseVmActivity
import com.alberio.base.base.BaseViewModel
import com.alberio.base.base.state.StateType
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseRecyclerViewActivity
import com.alberio.common.utils.DateUtil
import com.alberio.common.views.date.DateTypeEnum
import com.alberio.component.mine.R
import com.alberio.component.mine.adapter.team.MemberAllPlanAdapterItem
import com.alberio.component.mine.databinding.MineActivityMemberPlanBinding
import com.alberio.component.mine.model.TeamPlanModel
import com.alberio.component.mine.viewmodel.MineViewModel
import java.util.Date

class MemberPlanActivity : BaseRecyclerViewActivity<MineViewModel, MineActivityMemberPlanBinding>() {
    private var memberId: String = ""
    /**
     * Both dates start as the current date, so the first load covers a single day until the date
     * view reports a confirmed range.
     */
    private var startDate: String = DateUtil.dateStr2(Date())
    private var endDate: String = DateUtil.dateStr2(Date())
    /**
     * Never reassigned in this class, so every request sends 1 as the date type.
     */
    private var dateType = 1

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_member_plan
    }

    override fun createViewModel(): BaseViewModel {
        return MineViewModel()
    }

    override fun initParams(bundle: Bundle?) {
        super.initParams(bundle)
        initStatusBar()
        memberId = intent.getStringExtra("extra_member_id").toString()
        titleBar.setCenterTitle(mContext.getString(R.string.mine_member_plan_title))
        viewDataBinding.switchDateView.setDateTypes(
            DateTypeEnum.DATE_TODAY,
            DateTypeEnum.DATE_WEEK,
            DateTypeEnum.DATE_MONTH,
            DateTypeEnum.DATE_OTHER
        )

        // Load the next page when the list scrolls to its end
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(100L) {
                // The pre-increment moves startPage forward before the call, so after page 1 the
                // first scroll requests page 2 and leaves startPage at 2.
                loadPlanPage(++startPage)
            }
        }

        // Reload from the first page
        adapter.dslAdapterStatusItem.onRefresh = {
            startPage = 1
            loadPlanPage(1)
        }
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

        viewModel.memberPlanListLiveData.observe(this) {
            setPageState(BaseVmActivity.PageState.NORMAL)
            updatePlanList(it)
        }

        viewModel.stateLiveData.observe(this) {
            if (it.code == StateType.ERROR) {
                setPageState(BaseVmActivity.PageState.ERROR)
            }
        }
    }

    private fun loadPlanPage(page: Int) {
        // A first-page load empties the list so rows from an earlier range or refresh are not
        // kept.
        if (page == 1) {
            adapter.resetData(emptyList())
        }
        this.page = page
        (viewModel as MineViewModel?)?.doGetMemberPlanList(memberId, dateType, startDate, endDate, this.page, this.pageSize)
        // The result arrives later through memberPlanListLiveData, and updatePlanList reads
        // this.page at that point. Setting it back to startPage keeps it equal to the last
        // requested page, for example 3 after the second scroll.
        this.page = this.startPage
    }

    private fun updatePlanList(list: List<TeamPlanModel>?) {
        // The page and page size go with the rows so the adapter knows which page they belong to.
        adapter.updateSingleData<MemberAllPlanAdapterItem>(list, this.page, this.pageSize) { data ->
            context = this@MemberPlanActivity.mContext
            plan = data as TeamPlanModel
        }
    }

    override fun requestPageData() {
        super.requestPageData()
        startPage = 1
        adapter.toLoading()
        // The first page is requested 200 ms after the loading state is shown.
        dslViewHolder.postDelay(200L) {
            loadPlanPage(startPage)
        }
    }

    companion object
}
