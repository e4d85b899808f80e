/*
 * Shows a paged list of plans filtered by a search keyword and a date range, and lets the user
 * switch into a choose mode to delete several plans at once. Search edits and date changes store
 * the filter in fields and call requestPageData, which clears the list and, after a delay, asks
 * the view model for page 1. planListLiveData then feeds updatePlanList, which merges each page
 * into the adapter. The adapter's selector listener keeps selectedPlans in step with the checked
 * rows, and a delete result triggers a fresh reload.
 */
package com.alberio.component.mine.ui.plan

import com.alberio.component.mine.databinding.MineActivityPlanManageBinding

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.ItemSelectorHelper
import com.angcyo.dsladapter.OnItemSelectorListener
import com.angcyo.dsladapter.SelectorParams
import com.angcyo.dsladapter.data.updateSingleData
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.adapter.ProductPlanAdapterItem
import com.alberio.common.base.BaseRecyclerViewActivity
import com.alberio.common.model.PlanModel
import com.alberio.common.views.date.DateTypeEnum
import com.alberio.component.mine.R
import com.alberio.component.mine.viewmodel.MineViewModel
import com.angcyo.dsladapter.toLoading
import com.angcyo.dsladapter.toSelectOption
import com.hjq.toast.ToastUtils

@Route(path = "/mine/plan_manage")
class PlanManageActivity : BaseRecyclerViewActivity<MineViewModel, MineActivityPlanManageBinding>() {

    /**
     * Read only when items are built in updatePlanList, so rows already on screen keep the mode
     * they were bound with until the list is rebuilt.
     */
    private var isEditMode = false
    /**
     * Both dates stay empty until the date view reports a selection change, and they are sent to
     * doGetPlanList as they are.
     */
    private var startTime = ""
    private var endTime = ""
    private var keyword = ""
    /**
     * initAdapter runs again on every mode toggle, so this flag keeps the selector listener from
     * being registered more than once.
     */
    private var selectorObserved = false

    /**
     * Rebuilt from scratch on every selector change and read only by the delete button.
     */
    private val selectedPlans = mutableListOf<PlanModel>() // 选中的计划
    override fun getLayoutId(): Int = R.layout.mine_activity_plan_manage

    override fun createViewModel(): BaseViewModel = MineViewModel()

    override fun initParams(bundle: Bundle?){
        super.initParams(bundle)
        initStatusBar()
        // 初始化导航栏右侧文字
        titleBar.setCenterTitle(mContext.getString(R.string.mine_plan_management))
        titleBar.setRightText(mContext.getString(R.string.mine_plan_choose))
        titleBar.setRightTextSize(16)
        titleBar.setRightTextColor(ContextCompat.getColor(mContext, R.color.colorCommonBlue))
        titleBar.setRightType(CommonTitleBar.primaryCode)
        // 初始化日期view
        mViewDataBinding.switchDateView.setDateTypes(
            DateTypeEnum.DATE_ALL,
            DateTypeEnum.DATE_THREE,
            DateTypeEnum.DATE_WEEK,
            DateTypeEnum.DATE_MONTH
        )
        //初始化列表
        initAdapter()
    }

    override fun onRetry() = Unit

    override fun initData() = Unit

    /**
     * The first load uses the base page and the still-empty keyword and dates.
     */
    override fun initView() {
      loadPlanList()
    }

    override fun observeState() {
        super.observeState()
        viewModel.planListLiveData.observe(this, {

            updatePlanList(it)
        })
        viewModel.deletePlanResultLiveData.observe(this,{
            LoadingDialogUtil.close()
            // a failed delete posts null and keeps its error toast
            if (it == null) return@observe
            ToastUtils.show("删除成功！")
            // Reloading from page 1 drops the deleted rows from the list.
            requestPageData()
        })
    }

    override fun initEvent() {

        setTitleBarClickListener(titleBar) {
            if (it == CommonTitleBar.leftImageEventCode) { // 点击导航左侧事件
                finish()
            } else if (it == CommonTitleBar.rightTextEventCode) { // 点击导航右侧事件
                // Each tap flips the mode and shows or hides the divider and the bottom delete bar
                // together.
                if (!isEditMode) {
                    isEditMode = true
                    titleBar.setRightText(mContext.resources.getString(R.string.common_cancel))
                    mViewDataBinding.dividerLine.visibility = View.VISIBLE
                    mViewDataBinding.llBottom.visibility = View.VISIBLE
                }else{
                    isEditMode = false
                    titleBar.setRightText(mContext.resources.getString(R.string.mine_plan_choose))
                    mViewDataBinding.dividerLine.visibility = View.GONE
                    mViewDataBinding.llBottom.visibility = View.GONE
                }
                // Rebinds the load-more and refresh handlers, puts the adapter into its loading
                // state and sets multi-select again.
                initAdapter()
            }
        }
        // The isPressed check lets only a user tap select or clear everything, so a change made in
        // code is ignored.
        MediaSessionCompat.onCheckedChanged(mViewDataBinding.checkAll) { isChecked ->
            if (mViewDataBinding.checkAll.isPressed) {
                // 设置选中全部
                adapter.itemSelectorHelper.selectorModel = ItemSelectorHelper.MODEL_MULTI
                adapter.itemSelectorHelper.selector(SelectorParams(null, isChecked.toSelectOption()))
            }
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.tvDelete) {
            if (selectedPlans.isEmpty()) {
                ToastUtils.show("请选择要删除的计划书")
            }else{
                MediaSessionCompat.showConfirm(mContext,"", mContext.resources.getString(R.string.mine_confirm_delete_popup_title)){
                    // The ids keep the order of selectedPlans, so two chosen plans give a
                    // two-element array.
                    val ids = Array(selectedPlans.size) { "" }
                    selectedPlans.forEachIndexed { index, planModel ->
                        ids[index] = planModel.id
                    }
                    // The delete observer closes this dialog on success and on a null result
                    // alike.
                    showLoadingDialog()
                    viewModel.doDeletePlan(ids)
                }

            }
        }
        // keyword is stored first so that the reload it starts already uses the new text.
        MediaSessionCompat.afterTextChanged(mViewDataBinding.edtSearch) {
            keyword = it.toString()
            requestPageData()
        }
        mViewDataBinding.switchDateView.setOnDateChangeListener { beginTime, endT, isSelectedChange, type ->
            if (isSelectedChange) {
                startTime = beginTime
                endTime = endT
                requestPageData()
            }
        }

    }

    override fun requestPageData() {
        super.requestPageData()
        startPage = 1
        adapter.resetData(emptyList())
        adapter.resetData(emptyList())
        // The first page is requested 1000 ms after the list is cleared.
        dslViewHolder.postDelay(1000) {

            loadPage(startPage)
        }
    }

    /**
     * 加载页面列表的数据
     */
    private fun loadPlanList(){
        // page and pageSize come from the base activity.
        viewModel.doGetPlanList(page, pageSize, keyword, startTime, endTime)
    }

    /**
     * 请求指定页的数据, 请求发出后当前页恢复为起始页
     */
    private fun loadPage(requestPage: Int) {
        // page is set only long enough to send the request. It then goes back to startPage, so
        // updatePlanList files the response under startPage.
        page = requestPage
        loadPlanList()
        page = startPage
    }

    private fun updatePlanList(list: List<Any?>?) {
        // page is read when the response arrives, and by then loadPage has made it equal to
        // startPage.
        adapter.updateSingleData<ProductPlanAdapterItem>(list, page, pageSize) { data ->
            planModel = data as PlanModel
            // Each item copies the mode at build time, not a live reference to the field.
            isSelectMode = this@PlanManageActivity.isEditMode
            itemBindOverride = { itemHolder, _, adapterItem, _ ->
                // 选择模式下点击条目切换选中状态
                if (isSelectMode) {
                    itemHolder.clickItem {
                        adapterItem.updateItemSelector(!itemIsSelected)
                    }
                }
            }
        }
    }

    private fun initAdapter() {

        // The pre-increment moves startPage forward before the request, so from page 1 the next
        // load asks for page 2 and startPage stays 2.
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(1000) {

                loadPage(++startPage)
            }
        }
        // A refresh restarts paging from page 1 with no delay.
        adapter.dslAdapterStatusItem.onRefresh = {
            startPage = 1
            loadPage(startPage)
        }
        adapter.toLoading()

        //开启列表多选模式
        if (!selectorObserved) {
        selectorObserved = true
        adapter.itemSelectorHelper.observer(object : OnItemSelectorListener {
            override fun onSelectorItemChange(
                selectorItems: MutableList<DslAdapterItem>,
                selectorIndexList: MutableList<Int>,
                isSelectorItem: Boolean,
                selectorParams: SelectorParams
            ) {

                super.onSelectorItemChange(selectorItems, selectorIndexList, isSelectorItem, selectorParams)

                // 每次选中之前先把 selectedPlans 清空，然后在添加
                selectedPlans.clear()

                // Any item whose data is not a PlanModel throws here and ends the loop, so
                // selectedPlans keeps only the plans added before it.
                try {
                    selectorItems.forEach { item ->
                        selectedPlans.add(item.itemData as PlanModel)
                    }
                } catch (e:Exception){
                    e.printStackTrace()
                }

            }
        })
        }
        // Set on every call, so each mode toggle restores multi-select.
        adapter.itemSelectorHelper.selectorModel = ItemSelectorHelper.MODEL_MULTI
    }

    companion object
}
