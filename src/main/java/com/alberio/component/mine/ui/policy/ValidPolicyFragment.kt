/*
 * Shows a paged list of effective policies, filtered by status tab, order id, and start and end
 * dates. loadData first fetches the statuses. Their observer rebuilds the tabs, picks the first
 * status id and calls refresh. refresh resets paging to page 1 and, after a short delay, calls
 * loadPolicies, which sends every filter with the page number. Each filter change stores its value
 * and calls refresh. The policy-list observer then feeds results into the adapter by currentPage
 * and PAGE_SIZE. All of these share statusId, orderId, startDate, endDate, pageIndex and
 * currentPage.
 */
package com.alberio.component.mine.ui.policy

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.UpdateDataConfig
import com.alberio.base.base.BaseViewModel
import com.alberio.base.fragment.BaseVmFragment
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.adapter.PolicyAdapterItem
import com.alberio.common.base.BaseSearchFragment
import com.alberio.common.helper.CommonTabHelper
import com.alberio.common.model.PolicyModel
import com.alberio.common.utils.DateModel
import com.alberio.component.mine.R
import com.alberio.component.mine.databinding.MineFragmentValidPolicyBinding
import com.alberio.component.mine.model.PolicyStatusModel
import com.alberio.component.mine.uitls.ValidPolicyStatus
import com.alberio.component.mine.viewmodel.MineViewModel

/**
 * 有效保单
 */
class ValidPolicyFragment : BaseSearchFragment<MineViewModel, MineFragmentValidPolicyBinding>() {
    private var status: ValidPolicyStatus = ValidPolicyStatus.STATUS_ALL
    /**
     * Id of the selected status tab, taken from statusList. It is 0 until the statuses arrive and
     * is sent as the first filter of every policy request.
     */
    private var statusId: Int = 0
    /**
     * Order-id, start-date and end-date filters, sent with every request. They stay empty strings
     * until the user sets them.
     */
    private var orderId: String = ""
    private var startDate: String = ""
    private var endDate: String = ""

    /**
     * Filled in the same order as the tabs are added, so a tab's select index maps directly to its
     * entry here.
     */
    private val statusList: MutableList<PolicyStatusModel> = mutableListOf()

    override fun createViewModel(): BaseViewModel {
        return MineViewModel()
    }

    override fun getLayoutId(): Int = R.layout.mine_fragment_valid_policy


    override fun initPage(bundle: Bundle?) {
        super.initPage(bundle)

        // load more: fetch the next page after a short delay
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(100L) {
                // The pre-increment advances pageIndex before the call, so after page 1 the next
                // request asks for page 2.
                loadPolicies(++pageIndex)
            }
        }
        // refresh: restart from the first page
        adapter.dslAdapterStatusItem.onRefresh = {
            pageIndex = 1
            loadPolicies(1)
        }

        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.policyFilterLayout.tvStartDate) {
            MediaSessionCompat.showDatePicker(appContext, DateModel.YMD) { date: String ->
                startDate = date
                mViewDataBinding.policyFilterLayout.tvStartDate.text = date
                // Any date change restarts paging from page 1 with the new filter.
                refresh()
            }
        }

        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.policyFilterLayout.tvEndDate) {
            MediaSessionCompat.showDatePicker(appContext, DateModel.YMD) { date: String ->
                endDate = date
                mViewDataBinding.policyFilterLayout.tvEndDate.text = date
                refresh()
            }
        }


        mViewDataBinding.tabLayout.configTabLayoutConfig {
            this.onSelectIndexChange = { tabs, selectIndexList, isPrev, isNext ->
                val selectIndex = selectIndexList.first()
                if (isNext && !isPrev) {
                    // Acts only when the selection moved forward (isNext without isPrev), then
                    // reloads with that tab's status id.
                    statusId = statusList[selectIndex].id
                    refresh()
                }
            }
        }

        viewModel.policyListLiveData.observe(this) {
            showPage(BaseVmFragment.PageState.NORMAL)
            if (it == null) return@observe
            val orderList = it.list
            // currentPage and PAGE_SIZE place these rows in the list. Each row reuses or creates a
            // PolicyAdapterItem and gives it its PolicyModel.
            MediaSessionCompat.updateData(adapter) { config: UpdateDataConfig ->
                config.updatePage = currentPage
                config.pageSize = PAGE_SIZE
                config.updateDataList = orderList
                config.updateOrCreateItem = { item: DslAdapterItem?, data: Any?, _: Int ->
                    MediaSessionCompat.updateOrCreateItemByClass(PolicyAdapterItem::class.java, item) { newItem: DslAdapterItem ->
                        val policyItem = newItem as PolicyAdapterItem
                        policyItem.context = appContext
                        policyItem.policy = data as PolicyModel
                    }
                }
            }


        }

        viewModel.effectivePolicyStatusLiveData.observe(this) {
            LoadingDialogUtil.dismissLoad()
            showPage(BaseVmFragment.PageState.NORMAL)

            // Cleared with the tabs before the null check, so a null result leaves statusList and
            // the tabs empty rather than stale.
            statusList.clear()
            mViewDataBinding.tabLayout.removeAllViews()
            if (it == null) return@observe

            statusList.addAll(it)

            if (statusList.isNotEmpty()) {
                statusList.forEach {
                    mViewDataBinding.tabLayout.addView(
                        CommonTabHelper.createTabView(
                            appContext,
                            "${it.name}\n(${it.count})",
                            64f
                        )
                    )
                }
            }

            //默认全部
            if (statusList.size > 0) {
                // Choosing the first status triggers the first policy load. An empty status list
                // leaves statusId unchanged and loads no policies.
                statusId = statusList.first().id
                refresh()
            }

        }

        viewModel.stateLiveData.observe(this) {
            LoadingDialogUtil.dismissLoad()
        }

        setEditTextChangeListener(mViewDataBinding.policyFilterLayout.edtOrderId)
    }

    override fun loadData() {
        if (checkNetworkError()) return

        showLoading()
        // Only statuses are requested here. Policies follow once the status observer calls
        // refresh.
        viewModel.doGetEffectivePolicyStatus()
    }

    override fun onSearchKeywordChanged(keyword: String?) {
        this.orderId = keyword ?: ""
        refresh()
    }

    override fun refresh() {
        super.refresh()

        pageIndex = 1
        adapter.resetData(emptyList())
        // Rows are cleared at once, and page 1 is requested after 200 ms.
        dslViewHolder.postDelay(200L) {
            loadPolicies(pageIndex)
        }
    }

    private fun loadPolicies(pageNum: Int) {
        if (pageNum == 1) adapter.resetData(emptyList())
        currentPage = pageNum

        viewModel.doGetEffectivePolicy(
            statusId,
            orderId,
            startDate,
            endDate,
            currentPage,
            PAGE_SIZE
        )

        // currentPage is set back to pageIndex after the request is sent. The list observer reads
        // currentPage when results arrive.
        currentPage = pageIndex
    }

    override fun onRetry() {
        // Retry repeats the full sequence, refetching statuses, which rebuilds the tabs and
        // reloads page 1.
        loadData()
    }


}
