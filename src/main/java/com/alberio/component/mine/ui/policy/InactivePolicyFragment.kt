/*
 * Shows a paged list of policies that are not yet in effect, filtered by a status tab, an order-id
 * keyword and start and end dates. loadData first fetches the statuses, and their observer builds
 * one tab per status, selects the first one and calls refresh. refresh resets paging and queries
 * page 1 through loadPolicies. Every filter change goes through refresh, while load-more advances
 * pageIndex. The list observer merges each returned page into the adapter using startPage and
 * pageSize.
 */
package com.alberio.component.mine.ui.policy

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.Observer
import com.alberio.base.fragment.BaseVmFragment
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.adapter.PolicyAdapterItem
import com.alberio.common.base.BaseSearchFragment
import com.alberio.common.helper.CommonTabHelper
import com.alberio.common.model.PolicyModel
import com.alberio.common.utils.DateModel
import com.alberio.component.mine.R
import com.alberio.component.mine.databinding.MineFragmentInactivePolicyBinding
import com.alberio.component.mine.model.PolicyStatusModel
import com.alberio.component.mine.uitls.ValidPolicyStatus
import com.alberio.component.mine.viewmodel.MineViewModel
import com.hjq.toast.ToastUtils

class InactivePolicyFragment : BaseSearchFragment<MineViewModel, MineFragmentInactivePolicyBinding>() {
    private var selectedStatusButton = ValidPolicyStatus.STATUS_ENTERING
    /**
     * Starts at 0 and is replaced by the first status id once statuses arrive, before that
     * observer issues any list query.
     */
    private var selectedStatusId = 0
    /**
     * Empty until the user types a keyword; the value is passed to the query as it stands.
     */
    private var orderIdFilter = ""
    private var startDate = ""
    private var endDate = ""

    /**
     * Tabs are added in this list's order, so a tab index is also an index into this list.
     */
    private var statusList: MutableList<PolicyStatusModel> = mutableListOf()

    override fun createViewModel() = MineViewModel()

    override fun getLayoutId() = R.layout.mine_fragment_inactive_policy

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)

        // ---- 上拉加载更多 ----
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(100L) {
                // 上拉加载更多才累加页码
                // 分页查询
                loadPolicies(++pageIndex)
            }
        }
        // Pull-to-refresh keeps every filter and queries page 1, which also clears the adapter in
        // loadPolicies.
        adapter.dslAdapterStatusItem.onRefresh = {
            // 重置页码
            pageIndex = 1
            // 分页查询
            loadPolicies(1)
        }

        // A picked start date is both stored and shown, then paging restarts from page 1.
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.policyFilterLayout.tvStartDate) {
            MediaSessionCompat.showDatePicker(mContext, DateModel.YMD) {
                startDate = it
                mViewDataBinding.policyFilterLayout.tvStartDate.text = it; refresh()
            }
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.policyFilterLayout.tvEndDate) {
            MediaSessionCompat.showDatePicker(mContext, DateModel.YMD) {
                endDate = it; mViewDataBinding.policyFilterLayout.tvEndDate.text = it; refresh()
            }
        }

        mViewDataBinding.tabLayout.configTabLayoutConfig {
            // Selections that are not from the user, or that reselect the current tab, leave the
            // status unchanged.
            onSelectIndexChange = { _, selectIndexList, reselect, fromUser ->
                val idx = selectIndexList.first()
                if (fromUser && !reselect) {
                    this@InactivePolicyFragment.selectedStatusId = statusList[idx].id
                    this@InactivePolicyFragment.refresh()
                }
            }
        }
        // Keyword changes arrive in onSearchKeywordChanged.
        setEditTextChangeListener(mViewDataBinding.policyFilterLayout.edtOrderId)
    }

    // 获取订单状态
    override fun loadData() {
        // When checkNetworkError returns true, no request is made and no loading dialog is shown.
        if (checkNetworkError()) return
        // 显示等待框
        showLoading()
        viewModel.doGetNotEffectivePolicyStatus()
    }

    override fun dismissLoadingOnError() {
        LoadingDialogUtil.dismiss()
        LoadingDialogUtil.dismiss()
    }

    override fun refresh() {
        super.refresh()
        pageIndex = 1
        adapter.resetData(emptyList())
        // The list is cleared at once, but the page-1 query runs 200 ms later.
        dslViewHolder.postDelay(200L) {
            loadPolicies(pageIndex)
        }
    }

    override fun observeState() {
        super.observeState()
        viewModel.notEffectivePolicyStatusLiveData.observe(this, Observer {
            LoadingDialogUtil.dismiss()
            showPage(BaseVmFragment.PageState.NORMAL)
            // On a null result the list stays empty, and the existing tabs and policies are left
            // as they are.
            statusList.clear()
            it?.let {
                statusList.addAll(it)
                // Tabs are rebuilt each time. Name "A" with count 3 shows "A" above "(3)".
                mViewDataBinding.tabLayout.removeAllViews()
                if (statusList.isNotEmpty()) {
                    statusList.forEach { status ->
                        mViewDataBinding.tabLayout.addView(
                            CommonTabHelper.createTabView(
                                mContext,
                                "${status.name}\n(${status.count})",
                                64F
                            )
                        )
                    }
                }
                // With no statuses, no policy query is made.
                if (statusList.size > 0) {
                    selectedStatusId = statusList.first().id
                    refresh()
                }
            }
        })

        // 分页查询
        viewModel.policyListLiveData.observe(this, Observer {
            showPage(BaseVmFragment.PageState.NORMAL)
            it?.let { resp ->
                val page = startPage
                val size = pageSize
                val list = resp.list
                MediaSessionCompat.updateData(adapter) {
                    this.updatePage = page
                    this.pageSize = size
                    this.updateDataList = list
                    updateOrCreateItem = { oldItem, data, _ ->
                        MediaSessionCompat.updateOrCreateItemByClass(PolicyAdapterItem::class.java, oldItem) {
                            val policyItem = this
                            policyItem.context = this@InactivePolicyFragment.mContext
                            // Each returned element is assumed to be a PolicyModel.
                            policyItem.policy = data as PolicyModel
                            policyItem.itemBindOverride = { itemHolder, _, _, _ ->
                                itemHolder.click(R.id.tv_cancel_order) {
                                    showCancelOrderPopup()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun loadPolicies(page: Int) {
        // Page 1 always starts from an empty adapter, so a refreshed list never mixes with older
        // pages.
        if (page == 1) {
            adapter.resetData(emptyList())
        }
        startPage = page
        viewModel.doGetNotEffectivePolicy(
            selectedStatusId,
            orderIdFilter,
            startDate,
            endDate,
            startPage,
            pageSize
        )
        // Refresh passes page 1 with pageIndex 1, and load-more passes ++pageIndex, so both calls
        // leave startPage equal to the requested page.
        startPage = pageIndex
    }

    private fun showCancelOrderPopup() {
        MediaSessionCompat.showConfirm(
            mContext,
            "",
            mContext.getString(R.string.mine_cancel_order_popup_title).trimIndent()
        ) {
            ToastUtils.show("已撤单")
        }
    }

    /**
     * Retry refetches the statuses, and their observer then reloads the list.
     */
    override fun onRetry() {
        loadData()
    }

    // 按保单号搜索
    override fun onSearchKeywordChanged(keyword: String?) {
        // A null keyword clears the order-id filter.
        orderIdFilter = keyword ?: ""
        refresh()
    }
}
