/*
 * Loads a customer's plan list into a paged recycler view and opens a web page for adding a plan.
 * Each request goes through CustomerViewModel, and the LiveData observer hands the result to the
 * adapter using the fragment's current page and pageSize. Refresh and reload restart at page 1;
 * load-more steps startPage forward. The fragment listens on the event bus from initPage until
 * onDestroy.
 */
package com.alberio.component.customer.ui.product

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.Observer
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.adapter.ProductPlanAdapterItem
import com.alberio.common.base.BaseRecyclerViewFragment
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.ArouterHelpter
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.model.PlanModel
import com.alberio.component.customer.R
import com.alberio.component.customer.databinding.CustomerFragmentMakePlanBinding
import com.alberio.component.customer.viewmodel.CustomerViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MakePlanFragment : BaseRecyclerViewFragment<CustomerViewModel, CustomerFragmentMakePlanBinding>() {

    companion object {}

    private var addUrl = ""

    private var customerId: String? = ""

    override fun createViewModel() = CustomerViewModel()

    override fun initPage(bundle: Bundle?) {
        super.initPage(bundle)

        // Unregistered only in onDestroy, so events keep arriving on the main thread while the
        // view is torn down and rebuilt.
        EventBusHelper.register(this)

        arguments?.let {
            customerId = it.getString("extra_customer_id'", "")
            it.getString("extra_customer_name", "")
        }

        pageSize = 1000
        // startPage is incremented before the call, so successive load-mores after a refresh
        // request pages 2, 3 and so on.
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(1000) {
                requestPlanList(++startPage)
            }
        }
        adapter.dslAdapterStatusItem.onRefresh = {
            startPage = 1
            requestPlanList(startPage)
        }

        //add plan
        val binding = mViewDataBinding
        MediaSessionCompat.setOnDenyRepeatClickListener(binding.tvAdd) {
            ArouterHelpter.openWebView(addUrl, null)
        }


        viewModel.customerPlanListLiveData.observe(this, Observer {
            LoadingDialogUtil.dismiss()
            // Stores the add link from the latest response; a null response leaves it empty, and
            // the add button then opens that empty link.
            addUrl = it?.add_url ?: ""
            // The observer reads page at delivery time, so it uses whatever requestPlanList last
            // recorded.
            MediaSessionCompat.updateData(adapter) { config ->
                config.updatePage = page
                config.pageSize = pageSize
                config.updateDataList = it?.list
                config.updateOrCreateItem = { _, data, _ ->
                    ProductPlanAdapterItem().apply {
                        hostActivity
                        planModel = data as PlanModel
                    }
                }
            }
        })
    }

    override fun getLayoutId() = R.layout.customer_fragment_make_plan

    override fun loadData() {
        showLoading()
        requestPageData()
    }

    override fun onRetry() {
    }

    private fun requestPlanList(page: Int = 1) {
        if (page == 1) {
            //先清除已有数据
            adapter.resetData(emptyList())
        }
        this.page = page
        // Only the customer id is sent; the page number never reaches the view model and is kept
        // for the observer.
        viewModel.doGetCustomerPlanList(customerId ?: "")

        // Every caller passes startPage, so page ends up equal to the requested page.
        this.page = startPage
    }


    override fun requestPageData() {
        super.requestPageData()
        startPage = 1
        dslViewHolder.postDelay(200) {
            requestPlanList(startPage)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        event ?: return
        when (event.key) {
            // Key 3004 triggers a full reload from page 1.
            3004 -> {
                requestPageData()
            }
        }
    }
}
