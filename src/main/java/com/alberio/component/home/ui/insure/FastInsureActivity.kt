/*
 * Shows a paged, scrolling list of insurance products that the user narrows by category tab and by
 * filter choices. Category data from the view model fills a tab row headed by an extra "all"
 * entry; tab taps, event-bus messages and the side filter popup change `productCategoryId` and
 * `categoryMap`. `refresh()` then clears the list and reloads page 1 after a short delay, while
 * load-more raises `startPage` and fetches the next page. Each product-list response goes through
 * `updateProductList`, which builds one adapter item per product with a collect toggle. The screen
 * registers on the event bus in `initParams` and unregisters in `onDestroy`.
 */
package com.alberio.component.home.ui.insure

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.data.UpdateDataConfig
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.adapter.CommonInsureProductAdapterItem
import com.alberio.common.base.BaseRecyclerViewActivity
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.CommonTabHelper
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.model.CommonInsureProductModel
import com.alberio.common.model.ProductCategoryModel
import com.alberio.common.model.ProductFilterModel
import com.alberio.common.views.popup.ProductFilterPopup
import com.alberio.component.home.R
import com.alberio.component.home.databinding.HomeActivityFastInsureBinding
import com.alberio.component.home.viewmodel.HomeViewModel
import com.alberio.webview.ui.CommonWebViewActivity
import com.angcyo.dsladapter.toLoading
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *描述：速投保产品列表
 **/
@Route(path = "/home/product_list")
class FastInsureActivity : BaseRecyclerViewActivity<HomeViewModel, HomeActivityFastInsureBinding>() {
    /**
     * Tab index including the leading "all" tab, so it runs one ahead of a position in the loaded
     * categories; it is passed to the filter popup.
     */
    private var selectedTabIndex = 0
    /**
     * Created on the first tap of the title bar's right text, then reused for every later opening.
     */
    private var filterPopup: ProductFilterPopup? = null

    private var productCategoryId =""
    /**
     * Starts with the "all" entry built in the category observer, so `categoryList[i]` lines up
     * with tab `i`.
     */
    private val categoryList = mutableListOf<ProductCategoryModel>()
    private var filterModels = mutableListOf<ProductFilterModel>()


    /**
     * Extra filter selections keyed by parent key; a null value marks a cleared key, and the whole
     * map goes with every product request.
     */
    private var categoryMap = mutableMapOf<String, ProductCategoryModel?>()

    /**
     * Target of the product "pk" button; it keeps its last value when a response carries an empty
     * `pk_url`.
     */
    var pkUrl = ""

    companion object {
        /**
         * Page 1 empties the adapter first, so a reload never shows rows from the previous
         * category. The requested page is set just for the call, and `page` then goes back to
         * `startPage`.
         */
        private fun FastInsureActivity.loadProducts(page: Int) {
            if (page == 1) {
                adapter.resetData(emptyList())
            }
            this.page = page
            mViewModel.doGetProductList(productCategoryId, this.page, pageSize, categoryMap)
            this.page = startPage
        }

        private fun FastInsureActivity.updateProductList(products: List<CommonInsureProductModel>) {
            // With `updatePage` and `pageSize` set, the update either replaces the list or appends
            // the next page, depending on the page number.
            MediaSessionCompat.updateData(adapter) { config: UpdateDataConfig ->
                config.updatePage = page
                config.pageSize = this@updateProductList.pageSize
                config.updateDataList = products
                config.updateOrCreateItem = { oldItem: DslAdapterItem?, data: Any?, _: Int ->
                    MediaSessionCompat.updateOrCreateItemByClass(CommonInsureProductAdapterItem::class.java, oldItem) { item: DslAdapterItem ->
                        val productItem = item as CommonInsureProductAdapterItem
                        // Gives each product card a 12 dp bottom gap.
                        productItem.itemBottomInsert = MediaSessionCompat.dp2pxRounded(mContext, 12)
                        productItem.context = mContext
                        productItem.product = data as CommonInsureProductModel?
                        productItem.itemBindOverride = { holder: DslViewHolder, _: Int, _: DslAdapterItem, _: List<Any> ->
                            val collectView = holder.v(R.id.iv_collect) as ImageView?
                            if (collectView != null) {
                                // On a collect tap, the icon's selected state flips at once,
                                // before the request is sent, and is not tied to the request's
                                // result.
                                MediaSessionCompat.setOnDenyRepeatClickListener(collectView) {
                                    collectView.isSelected = !collectView.isSelected

                                    // Sends the product id as text; a missing id becomes the
                                    // string "null".
                                    mViewModel.doCollection(
                                        productItem.product?.id.toString(),
                                        1
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initParams(bundle: Bundle?) {
        super.initParams(bundle)
        // Registration here pairs with the unregister in `onDestroy`, so events reach
        // `onMessageEvent` only while the screen lives.
        EventBusHelper.register(this)
        titleBar.apply {
            setCenterTitle(mContext.getString(R.string.home_fast_insure_title))
            setRightText(mContext.getString(R.string.home_filter))
            setRightTextSize(16)
            setRightTextColor(ContextCompat.getColor(mContext, R.color.colorCommonBlue))
            // Right-text type 1, with the filter label, is what makes the right-hand tap open the
            // filter popup in `initData`.
            setRightType(1)
            setFillStatusBar(false)
        }

        parentView?.setBackgroundColor(
            ContextCompat.getColor(mContext, com.alberio.common.R.color.colorCommonGrayBackground)
        )

        // After a 100 ms delay, load-more moves to the next page. For example, with `startPage` at
        // 1 it asks for page 2.
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(100L) {
                startPage ++
                loadProducts(startPage)
            }
        }

        // Resets paging only; the reload itself comes through `refresh()`.
        adapter.dslAdapterStatusItem.onRefresh = {
            startPage = 1
        }

        adapter.toLoading()
    }


    override fun refresh() {
        super.refresh()
        // Paging restarts at 1 and the list is emptied before the 200 ms delayed fetch, so stale
        // rows never mix with the new category.
        startPage = 1
        adapter.resetData(emptyList())
        dslViewHolder.postDelay(200L) {
            loadProducts(startPage)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        event?.let {
            // Event keys: 1000 stores a chosen sub-category under its parent key, 1001 clears a
            // parent key, 1002 selects a category tab, 1003 goes back to "all" and reloads, and
            // 1004 only reloads.
            when(it.key) {
                1000 -> {
                    val category = it.message
                    if (category is ProductCategoryModel) {
                        // Only updates the filter map; the list changes after a later 1003 or 1004
                        // refresh.
                        categoryMap[category.parentKey] = category
                    }
                }

                1001 ->{
                    val parentKey = it.message
                    if (parentKey is String) {
                        categoryMap[parentKey] = null
                    }
                }

                1002 ->{
                    val index = it.message
                    if (index is Int) {
                        // The event carries a position in the loaded categories; `selectTab`
                        // shifts it past the "all" tab.
                        selectTab(position = index, anim = true)
                    }
                }

                1003 ->{
                    productCategoryId = ""
                    // Position -1 maps to tab 0, the "all" tab, which matches the emptied
                    // `productCategoryId`.
                    selectTab(position = -1, anim = true)
                    refresh()
                }

                1004 ->{
                    refresh()
                }
            }

        }
    }

    override fun createViewModel(): BaseViewModel {
        return HomeViewModel()
    }

    override fun initView() {
        // Set before any load, so every request asks for 10 items per page.
        pageSize = 10

        // Both requests answer through the observers in `observeState`. The first product load
        // waits for the category answer.
        mViewModel.doGetProductCategory()
        mViewModel.doGetProductFilter()

    }

    override fun getLayoutId(): Int {
        return R.layout.home_activity_fast_insure
    }

    override fun onRetry() {

    }

    override fun observeState() {
        super.observeState()

        mViewModel.productCategoryLiveData.observe(this) { it ->
            val all = ProductCategoryModel("", mContext.resources.getString(R.string.home_type_all), "", false)
            // The "all" entry is added before the server categories, which keeps it at index 0. It
            // is added again on each emission of this LiveData.
            categoryList.add(all)

            it?.let {
                categoryList.addAll(it.list)
                if (categoryList.isNotEmpty()) {

                    if (categoryList.isNotEmpty()) {
                        categoryList.forEach { category ->
                            mViewDataBinding.tabLayout.addView(
                                CommonTabHelper.createTabView(
                                    mContext,
                                    category.name,
                                    40f
                                )
                            )
                        }
                    }
                    // Takes the id of the first entry, the "all" entry, so the first load has no
                    // category filter.
                    productCategoryId = categoryList.first().id ?: ""
                    loadProducts(startPage)
                }

            }
        }


        mViewModel.productListLiveData.observe(this) { it ->
            LoadingDialogUtil.dismiss()
            it?.let {
                // An empty `pk_url` keeps the earlier link instead of blanking it.
                if (!TextUtils.isEmpty(it.pk_url)) pkUrl = it.pk_url ?: ""
                updateProductList(it.list ?: emptyList())
            }
        }

        mViewModel.productFilterLiveData.observe(this) {
            it?.let {
                // Appends to the list the popup already holds, then passes it on, in case the
                // popup was built before the data arrived.
                filterModels.addAll(it)
                filterPopup?.setSelectPosition(selectedTabIndex)
                filterPopup?.setProductFilterModels(filterModels)
            }
        }
    }

    override fun initData() {
        setTitleBarClickListener(titleBar) { type ->
            when (type) {
                CommonTitleBar.leftImageEventCode -> {
                    finish()
                }
                CommonTitleBar.rightTextEventCode -> {
                    // Built once; later taps show the same popup instance.
                    filterPopup ?: run {
                        filterPopup = ProductFilterPopup(mContext)
                        filterPopup?.setSelectPosition(selectedTabIndex)
                        filterPopup?.setProductFilterModels(filterModels)
                    }

                    // Shows the popup sliding in from the right with a dimmed background.
                    XPopup.Builder(mContext)
                        .popupPosition(PopupPosition.Right)
                        .hasShadowBg(true)
                        .asCustom(filterPopup)
                        .show()

                }
            }
        }


        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.ivProductPk) {
            CommonWebViewActivity.start(mContext,"",pkUrl)
        }

        mViewDataBinding.tabLayout.configTabLayoutConfig {
            onSelectIndexChange = { from: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean ->
                if (fromUser) {
                    val changeIndex = selectIndexList.first()
                    if (categoryList.isNotEmpty()) {
                        // Choosing "all" clears a stored "cat_id" selection, so no sub-category
                        // filter stays under the reset tab.
                        if (categoryMap.containsKey("cat_id") && changeIndex == 0){
                            categoryMap["cat_id"] = null
                        }

                        selectedTabIndex = changeIndex
                        // Tab index maps straight to `categoryList` because both begin with "all".
                        // For example, tab 2 gives the id of the second server category.
                        productCategoryId = categoryList[changeIndex].id ?: ""
                        TextUtils.isEmpty("productCategoryId=$productCategoryId")
                        filterPopup?.apply {
                            setSelectPosition(selectedTabIndex)
                            setProductFilterModels(filterModels)
                        }
                        // A tab change always restarts at page 1.
                        refresh()
                    }
                }
            }
        }


    }

    fun selectTab(position : Int,anim : Boolean){
        // Adds 1 to skip the "all" tab. For example, position 0 selects tab 1, and -1 selects tab
        // 0.
        selectedTabIndex = position + 1
        mViewDataBinding.tabLayout.setCurrentItem(selectedTabIndex,anim)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }
}
