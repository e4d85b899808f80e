/*
 * Shows a paged list of manual policies in a recycler view, fetched through MineViewModel. A full
 * load starts from requestPageData or from the status item's refresh, and each load-more request
 * moves startPage on by one before loadManualPolicy asks the view model for that page. Results
 * come back through policyListLiveData and are merged into the adapter as PolicyAdapterItem rows.
 * An ERROR state on stateLiveData switches to the error page. The request side and the observer
 * share the page and startPage fields.
 */
package com.alberio.component.mine.ui.policy

import com.alberio.component.mine.databinding.MineFragmentManualOrderManageBinding

import android.os.Bundle
import androidx.lifecycle.Observer
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.alberio.base.base.BaseViewModel
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.alberio.base.fragment.BaseVmFragment
import com.alberio.common.adapter.PolicyAdapterItem
import com.alberio.common.base.BaseRecyclerViewFragment
import com.alberio.common.model.PolicyModel
import com.alberio.component.mine.R
import com.alberio.component.mine.model.PolicyListRespModel
import com.alberio.component.mine.viewmodel.MineViewModel

class ManualOrderManageFragment : BaseRecyclerViewFragment<MineViewModel, MineFragmentManualOrderManageBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment_manual_order_manage
    }

    override fun createViewModel(): BaseViewModel {
        return MineViewModel()
    }

    override fun initPage(arguments: Bundle?) {
        super.initPage(arguments)

        // load the next page when the load-more item asks for it
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(100L) {
                // The pre-increment means the first load-more after page 1 requests page 2, and
                // startPage then stays at 2 for the next call.
                loadManualPolicy(++startPage)
            }
        }
        // reload from the first page when the status item asks for it
        adapter.dslAdapterStatusItem.onRefresh = {
            startPage = 1
            loadManualPolicy(1)
        }

        // Any emission, null included, returns the page to the normal state; only a non-null model
        // changes the list.
        viewModel.policyListLiveData.observe(this, Observer<PolicyListRespModel?> { model ->
            showPage(BaseVmFragment.PageState.NORMAL)
            if (model != null) {
                val list = model.list
                // Page and pageSize are read when the result arrives, not when the request was sent.
                val currentPage = page
                val currentLimit = pageSize
                adapter.updateData {
                    updatePage = currentPage
                    pageSize = currentLimit
                    updateDataList = list
                    // Each raw entry must be a PolicyModel, or the cast below throws.
                    updateOrCreateItem = { oldItem, data, _ ->
                        updateOrCreateItemByClass(PolicyAdapterItem::class.java, oldItem) {
                            val item = this
                            item.context = mContext
                            item.policy = data as PolicyModel
                            // the item binds itself; nothing extra to bind here
                            item.itemBindOverride = { _, _, _, _ -> }
                        }
                    }
                }
            }
        })

        viewModel.stateLiveData.observe(this, Observer<State> {
            if (it.code == StateType.ERROR) {
                showPage(BaseVmFragment.PageState.ERROR)
            }
        })
    }

    override fun requestPageData() {
        super.requestPageData()
        startPage = 1
        // The list is cleared here and again by loadManualPolicy(1), so it stays empty while the
        // delayed request waits 200 ms.
        adapter.resetData(emptyList())

        dslViewHolder.postDelay(200L) {
            loadManualPolicy(startPage)
        }
    }

    private fun loadManualPolicy(page: Int) {
        if (page == 1) {
            adapter.resetData(emptyList())
            adapter.notifyDataSetChanged()
        }

        this.page = page
        viewModel.doGetManualPolicy(this.page, pageSize)
        // Every caller passes startPage, so resetting page here leaves it equal to the page just
        // requested when the observer reads it.
        this.page = startPage
    }

    override fun loadData() {
        // A new load runs only when checkNetworkError returns false, and onRetry goes through the
        // same check.
        if (!checkNetworkError()) {
            requestPageData()
        }
    }

    override fun onRetry() {
        loadData()
    }

}
