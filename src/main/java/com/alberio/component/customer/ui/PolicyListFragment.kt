/*
 * Shows the policy list for one customer. The id comes from the fragment arguments, a load asks
 * the view model for the list, and results come back through LiveData observers registered in
 * initPage. Each list emission dismisses the loading dialog and renders either items or the empty
 * state. Each state emission switches to the error page. Load-more is off, so every request
 * fetches the whole list again.
 */
package com.alberio.component.customer.ui

import com.alberio.component.customer.databinding.CustomerFragmentPolicyListBinding
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import com.alberio.base.base.BaseViewModel
import com.alberio.base.fragment.BaseVmFragment
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.adapter.PolicyAdapterItem
import com.alberio.common.base.BaseRecyclerViewFragment
import com.alberio.common.model.PolicyModel
import com.alberio.component.customer.R
import com.alberio.component.customer.viewmodel.CustomerViewModel
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toNone

class PolicyListFragment : BaseRecyclerViewFragment<CustomerViewModel, CustomerFragmentPolicyListBinding>() {

    private var customerId: String = ""

    companion object {}

    override fun createViewModel(): BaseViewModel {
        return CustomerViewModel()
    }

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        arguments?.apply {
            // Reads the same id key that the host activity puts into the arguments; the id is
            // empty when the key is absent.
            customerId = getString("extra_customer_id'", "")
        }
        adapter.setLoadMoreEnable(false)
        viewModel.policyListLiveData.observe(this) {
            LoadingDialogUtil.dismiss()
            showPage(BaseVmFragment.PageState.NORMAL)
            updatePolicyList(it)
        }
        viewModel.stateLiveData.observe(this) {
            LoadingDialogUtil.dismiss()
            showPage(BaseVmFragment.PageState.ERROR)
        }
    }

    override fun loadData() {
        // Returns before the loading view is shown when the network check reports an error.
        if (checkNetworkError()) {
            return
        }
        showLoading()
        super.requestPageData()
        startPage = 1
        // The fetch starts after a 200 ms delay on the view holder; its result arrives through the
        // policyListLiveData observer.
        dslViewHolder.postDelay(200) {
            fetchPolicyList(startPage)
        }
    }

    override fun requestPageData() {
        super.requestPageData()
        startPage = 1
        dslViewHolder.postDelay(200) {
            fetchPolicyList(startPage)
        }
    }


    private fun fetchPolicyList(page: Int) {
        // Page 1 clears the current items, so a refresh replaces the old list instead of adding to
        // it.
        if (page == 1) {
            adapter.resetData(emptyList())
        }
        this.page = page
        // The request carries only the customer id; no page number is sent.
        viewModel.doGetPolicyList(customerId)
        this.page = startPage
    }

    private fun updatePolicyList(models: List<PolicyModel>?) {
        // A null list and an empty list both show the empty state.
        if (models.isNullOrEmpty()) {
            adapter.toEmpty()
        } else {
            adapter.toNone()
            MediaSessionCompat.render(adapter) {
                for (i in models.indices) {
                    // One PolicyAdapterItem is built per model, in list order, each with actions
                    // hidden.
                    MediaSessionCompat.dslItem(this, PolicyAdapterItem()) {
                        context = appContext
                        policy = models[i]
                        showActions = false
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.customer_fragment_policy_list

    override fun onRetry() {
        // Retry runs the full load again, including the network check.
        loadData()
    }

}
