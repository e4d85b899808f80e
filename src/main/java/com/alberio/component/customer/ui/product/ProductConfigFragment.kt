/*
 * Shows a paged list of product equipment set up for one customer, and lets the user add entries,
 * delete them or open a recommendation reason for each one. initPage reads the customer id from
 * the arguments and wires up paging, refresh and the add button. loadPage and requestPageData ask
 * the view model for data, and observeState handles the LiveData results it posts. A delete tap
 * stores the tapped model and adapter row in fields, so the later delete result can remove that
 * row. Reload requests and chosen products arrive as EventBus messages on the main thread, between
 * the register in initPage and the unregister in onDestroy.
 */
package com.alberio.component.customer.ui.product

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.view.postDelayed
import com.angcyo.dsladapter.DslAdapterItem
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.base.BaseRecyclerViewFragment
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.model.CommonInsureProductModel
import com.alberio.component.customer.R
import com.alberio.component.customer.adapter.ProductEquipmentAdapterItem
import com.alberio.component.customer.databinding.CustomerFragmentProductConfigBinding
import com.alberio.component.customer.model.ProductEquipmentModel
import com.alberio.component.customer.viewmodel.CustomerViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductConfigFragment : BaseRecyclerViewFragment<CustomerViewModel, CustomerFragmentProductConfigBinding>() {

    /**
     * Whenever this is null it is sent as "", so every request gets a non-null id.
     */
    private var customerId: String? = ""
    private var selectedEquipment: ProductEquipmentModel? = null
    /**
     * Set by a delete tap, then used and cleared by the delete-result observer in observeState.
     */
    private var pendingItem: DslAdapterItem? = null

    override fun getLayoutId() = R.layout.customer_fragment_product_config

    override fun createViewModel(): BaseViewModel {
        return CustomerViewModel()
    }

    override fun initPage(bundle: Bundle?) {
        super.initPage(bundle)
        // This registration pairs with the unregister in onDestroy. Without it, onMessageEvent
        // receives nothing.
        EventBusHelper.register(this)
        arguments?.apply {
            customerId = getString(Companion.CUSTOMER_ID, "")
            getString(Companion.EXTRA_CUSTOMER_NAME, "")
        }
        // Each load-more waits one second, adds one to startPage and loads that page; for example,
        // from page 2 it loads page 3.
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(1000) {
                startPage++
                loadPage(startPage)
            }
        }
        // A refresh goes back to page 1, which loadPage treats as a full reset of the list.
        adapter.dslAdapterStatusItem.onRefresh = {
            startPage = 1
            loadPage(startPage)
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.tvAdd) {
            mContext.startActivity(Intent(mContext, ChooseProductActivity::class.java))
        }
    }

    override fun loadData() {
        // The loading shown here is dismissed by the list observer when the result arrives.
        showLoading()
        viewModel.loadProductConfigList(customerId ?: "")
    }

    override fun requestPageData() {
        super.requestPageData()
        startPage = 1
        dslViewHolder.postDelay(200) {
            loadPage(startPage)
        }
    }

    /**
     * 页面 状态监听
     */
    override fun observeState() {
        super.observeState()
        viewModel.productConfigListLiveData.observe(this, { result ->
            LoadingDialogUtil.dismissLoadingDialog()
            // A null result stays null and is handed to updateProductList as it is.
            updateProductList(result?.toMutableList())
        })
        viewModel.addProductResultLiveData.observe(this, { result ->
            LoadingDialogUtil.dismissLoadingDialog()
            // Any add result reloads from page 1, so a newly added entry shows up in the list.
            requestPageData()
        })
        viewModel.deleteProductResultLiveData.observe(this, { isSuccess ->
            LoadingDialogUtil.dismissLoadingDialog()
            selectedEquipment = null
            // Only the row recorded by the last delete tap is removed, and only when the delete
            // succeeded (a failure posts null). Clearing it afterwards keeps a later delete result
            // from removing that row a second time.
            pendingItem?.let {
                if (isSuccess != null) {
                    adapter.removeItem(it)
                }
                pendingItem = null
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun dismissLoading() {
        LoadingDialogUtil.dismissLoadingDialog()
        LoadingDialogUtil.dismissLoadingDialog()
    }

    override fun dismissLoadingOnError() {
        LoadingDialogUtil.dismissLoadingDialog()
        LoadingDialogUtil.dismissLoadingDialog()
    }

    override fun onRetry() {

    }

    private fun updateProductList(list: MutableList<ProductEquipmentModel>?) {
        MediaSessionCompat.updateData(adapter) { config ->
            config.updatePage = page
            config.pageSize = pageSize
            config.updateDataList = list
            // Each row gets its own closures, which capture its model and item; a tap acts on that
            // row only.
            config.updateOrCreateItem = { _, data, _ ->
                val model = data as ProductEquipmentModel
                val item = ProductEquipmentAdapterItem()
                item.itemData = model
                item.productEquipmentModel = model
                item.itemBindOverride = { itemHolder, _, _, _ ->
                    itemHolder.click(R.id.tv_reason) {
                        selectedEquipment = model
                        val intent = Intent(mContext, RecommendReasonActivity::class.java)
                        intent.putExtra(Companion.CUSTOMER_ID, customerId)
                        intent.putExtra("extra_product_equipment_model", selectedEquipment)
                        mContext.startActivity(intent)
                    }
                    itemHolder.click(R.id.iv_delete) {
                        selectedEquipment = model
                        // Storing the row here lets the delete observer remove exactly this item
                        // once the delete succeeds.
                        pendingItem = item
                        MediaSessionCompat.showConfirm(mContext, "", mContext.getString(R.string.customer_confirm_delete_popup_title).trimIndent()) {
                            showLoading()
                            // A missing provide_id is sent as an empty string.
                            viewModel.doDeleteProductConfig(selectedEquipment?.provide_id ?: "")
                        }
                    }
                }
                item
            }
        }
    }

    private fun loadPage(newPage: Int) {
        // Page 1 clears the old rows first, so a reload replaces the list instead of adding to it.
        if (newPage == 1) {
            adapter.resetData(emptyList())
        }
        // Every caller in this fragment passes startPage, so page ends with the same value it held
        // during the request.
        page = newPage
        viewModel.loadProductConfigList(customerId ?: "")
        page = startPage
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        // Null events are ignored, and so are keys other than the two handled below.
        event?.let {
            when (it.key) {
                // reload the list
                3006 -> {
                    mViewDataBinding.tvAdd.postDelayed(400) {
                        requestPageData()
                    }
                }
                // a product was chosen and is added to the customer
                3003 -> {
                    (event.message as? CommonInsureProductModel)?.also {
                        // The add request goes out after 300 ms. A missing id, code or name is
                        // sent as an empty string.
                        mViewDataBinding.tvAdd.postDelayed(300) {
                            showLoading()
                            viewModel.doAddProduct(customerId ?: "", it.id ?: "", it.code ?: "", it.name ?: "")
                        }
                    }

                }
            }
        }
    }

    companion object {

        /**
         * The same key reads the id from the arguments and passes it on to
         * RecommendReasonActivity.
         */
        private const val CUSTOMER_ID = "extra_customer_id'"
        private const val EXTRA_CUSTOMER_NAME = "extra_customer_name"
    }
}
