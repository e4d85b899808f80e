/*
 * Shows a paged, searchable list of insurance products, filtered by a company id that arrives over
 * the event bus. A bus event with key 3002 or a change in the search box clears the list and asks
 * for page 1. The load-more callback asks for the next page and the refresh callback asks for page
 * 1 again. Every request goes through loadProducts to the view model, and the answer comes back
 * through productListLiveData into updateProductList. startPage, page, companyId and productName
 * are shared by all these paths.
 */
package com.alberio.component.customer.ui.product

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import com.angcyo.dsladapter.data.updateSingleData
import com.alberio.base.base.BaseViewModel
import com.alberio.common.adapter.SimpleProductAdapterItem
import com.alberio.common.base.BaseRecyclerViewFragment
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.model.CommonInsureProductModel
import com.alberio.component.customer.R
import com.alberio.component.customer.databinding.CustomerFragmentProductListBinding
import com.alberio.component.customer.viewmodel.CustomerViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  选择保险公司时，查看公司具备哪些险种方案
 */
class ProductListFragment : BaseRecyclerViewFragment<CustomerViewModel, CustomerFragmentProductListBinding>() {

    private var companyId: String? = null

    private var productName: String = ""

    companion object {
        fun newInstance() = ProductListFragment()
    }


    override fun createViewModel(): BaseViewModel = CustomerViewModel()

    override fun getLayoutId(): Int {
        return R.layout.customer_fragment_product_list
    }

    override fun loadData() {

    }

    override fun onRetry() {
    }


    override fun initPage(bundle: Bundle?) {
        super.initPage(bundle)

        EventBusHelper.register(this)

        // Each request asks for 20 items, and updateSingleData gets the same size when the results
        // arrive.
        pageSize = 20

        // loads the next page
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(100L) {
                // startPage goes up only after the 100 ms delay, so it changes from 1 to 2 just
                // before page 2 is requested.
                startPage += 1
                loadProducts(startPage)
            }
        }

        // reloads from the first page
        adapter.dslAdapterStatusItem.onRefresh = {
            startPage = 1
            loadProducts(1)
        }

        viewModel.productListLiveData.observe(this, {
            updateProductList(it)
        })

        MediaSessionCompat.afterTextChanged(mViewDataBinding.edtSearch) {
            // A blank entry such as three spaces clears the name filter, and "  abc " becomes
            // "abc". Either way, the list restarts from page 1.
            if(!it.isNullOrEmpty() && "" != it.trim().toString()) {
                productName = it.toString().trim()
            } else {
                productName = ""
            }

            requestPageData()
        }
    }

    override fun requestPageData() {
        super.requestPageData()
        startPage = 1
        adapter.resetData(emptyList())
        dslViewHolder.postDelay(200L) {
            loadProducts(startPage)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        event?.let {
            when (it.key) {
                // Other keys are ignored. A message that is not a String keeps the previous
                // company id but still reloads the list.
                3002 -> {
                    if(it.message is String) {
                        companyId = it.message as String
                        productName = ""
                    }

                    requestPageData()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }


    private fun loadProducts(page: Int) {
        if (page == 1) {
            adapter.resetData(emptyList())
        }

        // page holds the requested page only for this call. Afterwards it is set back to
        // startPage, and updateProductList later uses that value.
        super.page = page

        viewModel.doGetProductList(
            "",
            super.page,
            pageSize,
            companyId ?: "",
            productName
        )

        super.page = startPage
    }

    private fun updateProductList(list: List<Any>) {
        adapter.updateSingleData<SimpleProductAdapterItem>(list, page, pageSize) { data ->
            context = hostActivity
            productModel = data as CommonInsureProductModel
        }
    }
}
