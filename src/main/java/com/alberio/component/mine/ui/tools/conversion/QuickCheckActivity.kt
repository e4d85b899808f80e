/*
 * Shows a searchable, tabbed product list that queries either the discount list (type "1") or the
 * commission products, with company and category filters chosen in a side popup. Every reload goes
 * through loadData, which clears the list and, after 150 ms, passes the selected tab index, search
 * text and both filter id strings to the view model. Tab changes, search edits, retry and some
 * EventBus keys trigger it. The filter popup feeds those keys back into onMessageEvent, which
 * updates companyIds and categoryIds. Results come back through LiveData in observeState, which
 * rebuilds the adapter items.
 */
package com.alberio.component.mine.ui.tools.conversion

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alberio.base.views.CommonTitleBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.dsladapter.DslAdapter
import com.alberio.base.activity.BaseVmActivity
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.adapter.CommonAdapterEmptyStatusItem
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.model.ProductFilterModel
import com.alberio.common.views.popup.ProductFilterPopup
import com.alberio.component.mine.R
import com.alberio.component.mine.adapter.tools.QuickCheckAdapterItem
import com.alberio.component.mine.databinding.MineActivityQuickCheckBinding
import com.alberio.component.mine.viewmodel.MineViewModel
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toNone
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 快捷查询
 */
@Route(path = "/mine/discount_query")
class QuickCheckActivity : BaseCommonVmDbActivity<MineViewModel, MineActivityQuickCheckBinding>() {

    /**
     * Tab index sent with every query; it starts at the first tab and is replaced by the first
     * selected index on each tab selection.
     */
    private var selectedIndex = 0
    private var filterPopup: ProductFilterPopup? = null
    private val adapter: DslAdapter = DslAdapter()
    /**
     * Only "1" picks the discount query and the quick-check title; any other value picks the
     * commission query.
     */
    private var type = "1"

    /**
     * Cached filter options; while this is empty, the filter button loads the options instead of
     * opening the popup.
     */
    private val productFilters = mutableListOf<ProductFilterModel>()

    /**
     * Nullable because an event may store null here; loadData sends null as "".
     */
    private var companyIds: String? = ""
    private var categoryIds: String? = ""

    override fun initParams(bundle: Bundle?) {
        // Registered here and unregistered in onDestroy, so events only arrive while the activity
        // exists.
        EventBusHelper.register(this)
        initStatusBar()
        // A missing extra becomes the text "null" through toString(), which is not "1", so the
        // commission path is used.
        type = intent.getStringExtra("type").toString()
        titleBar.setCenterTitle(if(type == "1") mContext.getString(R.string.mine_quick_check) else mContext.getString(R.string.mine_commission_check))
        titleBar.setRightText("筛选")
        titleBar.setRightTextSize(16)
        titleBar.setRightTextColor(ContextCompat.getColor(mContext, R.color.colorCommonBlue))
        titleBar.setRightType(1)
        adapter.dslAdapterStatusItem = CommonAdapterEmptyStatusItem()
        mViewDataBinding.rvInsured.layoutManager = LinearLayoutManager(mContext)
        mViewDataBinding.rvInsured.adapter = adapter
    }

    /**
     * 加载商品 筛选列表
     */
    private fun loadProductFilter() {
        mViewModel.doGetProductFilter()
    }

    /**
     * 监听eventbus 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        if (event == null) {
            return
        }
        // Only keys 1003 and 1004 reload. The others just change the stored filters, which the
        // next reload picks up: key 1006 followed by 1004 queries with the new company ids.
        when (event.key) {
            1003 -> {
                categoryIds = ""
                companyIds = ""
                loadData()
            }

            1004 -> {
                loadData()
            }

            1006 -> {
                // The `is String?` check also matches null, so a null message stores null. A
                // message of any other type is ignored.
                if (event.message is String?) {
                    companyIds = event.message as String?
                }
            }

            1007 -> {
                if (event.message is String?) {
                    categoryIds = event.message as String?
                }
            }

            // Clears a single filter by its name without reloading.
            1001 -> {
                if (event.message == "cat_id") {
                    categoryIds = ""
                } else if (event.message == "company_id") {
                    companyIds = ""
                }
            }
        }
    }

    override fun createViewModel(): BaseViewModel {
        return MineViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_quick_check
    }

    override fun onRetry() {
        loadData()
    }

    /**
     * Reloads the list for the current type after a short delay.
     */
    private fun loadData() {
        // With no network it returns before clearing, so the current items stay on screen.
        if (showErrorIfNoNetwork()) {
            return
        }
        // Empties the list at once, so old rows are not shown while the delayed request is
        // pending.
        adapter.resetData(emptyList())
        // The lambda reads the search text and filter ids when the delay ends, not when loadData
        // is called.
        mViewDataBinding.tabLayout.postDelayed({
            if (type != "1") {
                mViewModel.doGetCommissionProducts(
                    selectedIndex,
                    mViewDataBinding.edtSearch.text.toString(),
                    companyIds ?: "",
                    categoryIds ?: ""
                )
            } else {
                mViewModel.doGetDiscountList(
                    selectedIndex,
                    mViewDataBinding.edtSearch.text.toString(),
                    companyIds ?: "",
                    categoryIds ?: ""
                )
            }
        }, 150)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun initView() {
        loadData()
        loadProductFilter()
    }

    override fun observeState() {
        super.observeState()
        // A null or empty result shows the empty-status item; otherwise each model becomes one
        // QuickCheckAdapterItem that carries the current type.
        mViewModel.discountListLiveData.observe(this) { list ->
            setPageState(BaseVmActivity.PageState.NORMAL)
            adapter.clearItems()
            if (list.isNullOrEmpty()) {
                adapter.toEmpty()
            } else {
                adapter.toNone()
                MediaSessionCompat.render(adapter) { dslAdapter ->
                    for (index in 0 until list.size) {
                        MediaSessionCompat.dslItem(dslAdapter, QuickCheckAdapterItem()) { item ->
                            item.context = mContext
                            item.insuranceModel = list[index]
                            item.type = this@QuickCheckActivity.type
                        }
                    }
                }
            }
        }

        // Dismisses the loading shown by the filter button and replaces the cached options,
        // treating null as an empty list.
        mViewModel.productFilterLiveData.observe(this) {
            LoadingDialogUtil.dismissLoading()
            productFilters.clear()
            it?.let { productFilters.addAll(it) }
        }
    }

    override fun initEvent() {
        setTitleBarClickListener(titleBar) {
            when (it) {
                CommonTitleBar.leftImageEventCode -> {
                    finish()
                }

                // open the filter popup, loading the filter list first if needed
                CommonTitleBar.rightTextEventCode -> {
                    // The first tap only starts loading the options; the popup opens on a later
                    // tap once the observer has filled the list.
                    if (productFilters.isEmpty()) {
                        showLoading()
                        loadProductFilter()
                    } else {
                        // The popup is created once and reused, and its filter models are set only
                        // at creation.
                        if (filterPopup == null) {
                            filterPopup = ProductFilterPopup(mContext).also {
                                it.setFromProductLib(false)
                            }
                            filterPopup?.setProductFilterModels(productFilters)
                        }
                        XPopup.Builder(mContext).run {
                            popupPosition(PopupPosition.Right)
                            hasShadowBg(true)
                            // Not null here, because the branch above has just assigned it if it
                            // was missing.
                            asCustom(filterPopup!!)
                        }
                            .show()
                    }
                }

                else -> {}
            }
        }

        with(mViewDataBinding.tabLayout) {
            configTabLayoutConfig {
                onSelectIndexChange = { _, selectIndexList, _, selected ->
                    if (selected) {
                        mViewDataBinding.edtSearch.setText("")
                        selectedIndex = selectIndexList.first()
                        loadData()
                    }
                }
            }
        }

        MediaSessionCompat.afterTextChanged(mViewDataBinding.edtSearch) {
            loadData()
        }
    }
}
