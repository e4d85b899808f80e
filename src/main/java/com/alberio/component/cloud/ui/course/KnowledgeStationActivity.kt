/*
 * Shows a paged course list for one category tab at a time, with a filter popup that sets the
 * category, a start and end time and a course name. On start, initView requests the categories.
 * Their observer builds tabTypes and the tab views, selects the first category and calls refresh.
 * refresh and load-more both go through loadPage, which sends the current filter fields to the
 * view model. The list observer then hands each page to the adapter. The EventBus registration
 * made in initParams is undone in onDestroy.
 */
package com.alberio.component.cloud.ui.course

import com.angcyo.dsladapter.data.updateSingleData
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alberio.base.activity.BaseVmActivity
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseRecyclerViewActivity
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.CourseHelper
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.adapter.CommonNewCourseAdapterItem
import com.alberio.common.model.CourseModel
import com.alberio.common.utils.FastClickUtil
import com.alberio.common.views.textview.CommonCategoryView
import com.alberio.component.cloud.R
import com.alberio.component.cloud.databinding.CloudActivityKnowledgeStationBinding
import com.alberio.component.cloud.model.TabTypeModel
import com.alberio.component.cloud.viewmodel.CloudCourseViewModel
import com.alberio.component.cloud.views.popup.CustomFilterShadowPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 知识小站
 */
class KnowledgeStationActivity :
    BaseRecyclerViewActivity<CloudCourseViewModel, CloudActivityKnowledgeStationBinding>() {
    /**
     * Category list in tab order, so a tab's index is also its index here; the tab listener and
     * the popup loop both rely on this.
     */
    private var tabTypes = mutableListOf<TabTypeModel>()

    /**
     * Filter values sent with every page request; the time and name stay empty until the popup
     * sets them.
     */
    private var selectedTypeId: String = ""
    private var startTime: String = ""
    private var endTime: String = ""
    private var courseName: String = ""

    override fun getLayoutId(): Int = R.layout.cloud_activity_knowledge_station

    override fun createViewModel(): CloudCourseViewModel = CloudCourseViewModel()

    override fun initParams(bundle: Bundle?) {
        super.initParams(bundle)
        EventBusHelper.register(this)
        initStatusBar()
        titleBar.setCenterTitle(mContext.getString(R.string.cloud_knowledge_station))
        titleBar.setRightText(mContext.getString(R.string.cloud_filter))
        titleBar.setRightTextSize(16)
        titleBar.setRightTextColor(ContextCompat.getColor(mContext, R.color.colorCommonBlue))
        titleBar.setRightType(CommonTitleBar.Type.TEXT)

        // Increments startPage before loading, so after a refresh from page 1 the first load-more
        // asks for page 2, after a one-second delay.
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(1000) {
                loadPage(++startPage)
            }
        }
        // Only resets the counter and loads nothing itself.
        adapter.dslAdapterStatusItem.onRefresh = { startPage = 1 }

    }

    private fun updateKnowledgeList(list: List<CourseModel>?) {
        // Merges the page into the adapter using page and pageSize, and binds each item's click to
        // onCourseClick.
        adapter.updateSingleData<CommonNewCourseAdapterItem>(list, page, pageSize) { model ->
            run {
                context = this@KnowledgeStationActivity.mContext
                courseModel = model as CourseModel?
                itemBindOverride = { viewHolder, _, _, _ ->
                    viewHolder.clickItem {
                        onCourseClick(courseModel)
                    }
                }
            }
        }
    }

    private fun onCourseClick(model: CourseModel?) {
        if (FastClickUtil.isFastClick()) {
            // 快速点击
            return
        }
        model ?: return

        // Types 1 and 2 open directly. Other types first fetch the detail by id, with a null id
        // sent as "". The courseDetailLiveData observer then closes the loader and opens the
        // content.
        if (model.content_type != 1 && model.content_type != 2) {
            showLoadingDialog()
            viewModel.doGetCourseDetail(model.id ?: "")
        } else {
            CourseHelper.openCourse(mContext, model)
        }
    }

    private fun showFilterPopupView(anchorView: View) {
        val pop = XPopup.Builder(mContext)
            .atView(anchorView)
            .isRequestFocus(true)
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView?) {
                }

                override fun onDismiss(popupView: BasePopupView?) {
                }
            })
        val popupView = CustomFilterShadowPopupView(
            mContext,
            tabTypes,
            mContext.getString(R.string.cloud_course_type)
        )
        pop.asCustom(popupView)
        popupView.setBindDate(false)
        popupView.setSelectedItem(selectedTypeId)
        popupView.show()
        // The popup returns the type id, start time, end time and course name. If no tab has that
        // id, no filter field changes and no refresh happens. When a tab matches, the refresh runs
        // 500 ms later.
        popupView.setOnButtonClickListener { id, s, e, cn ->
            for ((index, tt) in tabTypes.withIndex()) {
                if (tt.id == id) {
                    viewDataBinding.tabLayout.setCurrentItem(
                        index,
                        true,
                        false
                    )
                    selectedTypeId = id
                    courseName = cn
                    startTime = s
                    endTime = e
                    dslViewHolder.postDelay(500) {
                        refresh()
                    }
                    break
                }
            }
        }
    }

    override fun initData() {
        setTitleBarClickListener(titleBar) {
            when (it) {
                CommonTitleBar.leftImageEventCode -> {
                    finish()
                }

                CommonTitleBar.rightTextEventCode -> {
                    showFilterPopupView(titleBar)
                }
            }
        }
        viewDataBinding.tabLayout.configTabLayoutConfig {
            // Reacts only to a selection, not a deselection, and uses the first selected index to
            // pick the category.
            this.onSelectIndexChange = { _, selectIndexList, _, select ->
                if (select) {
                    val selectedIndex = selectIndexList.first()
                    selectedTypeId = tabTypes[selectedIndex].id
                    refresh()
                }
            }
        }
    }

    override fun initView() {
        showLoadingDialog()
        // 问题分类
        viewModel.doGetKnowledgeCategory()
    }

    override fun onRetry() {
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun hideLoadingDialog() {
        LoadingDialogUtil.dismiss()
        LoadingDialogUtil.dismiss()
    }

    override fun dismissLoadingDialog() {
        LoadingDialogUtil.dismiss()
        LoadingDialogUtil.dismiss()
    }

    /**
     * Turns load-more back on and restarts from page 1.
     */
    override fun refresh() {
        startPage = 1
        adapter.setLoadMoreEnable(true)
        loadPage(startPage)
    }

    /**
     * Page 1 empties the list before its request, so stale rows from another filter are not shown.
     * page is set to p for the request and then set back to startPage. For example, a load-more
     * from 1 makes startPage 2, loadPage(2) requests page 2, and page stays 2.
     */
    private fun loadPage(p: Int) {
        if (p == 1) {
            // 第一页默认显示为空
            adapter.resetData(emptyList())
        }
        page = p
        viewModel.doGetKnowledge(selectedTypeId, page, pageSize, startTime, endTime, courseName)
        page = startPage
    }


    override fun observeState() {
        super.observeState()

        // An empty or null category list shows the empty state. Otherwise the categories are
        // appended to tabTypes, one tab view is added per category, and the first one is selected
        // and loaded.
        viewModel.knowledgeCategoryLiveData.observe(this){
            LoadingDialogUtil.dismiss()
            it?.let { resp ->
                val dataList = resp.list
                if (dataList.isNullOrEmpty()){
                    setPageState(BaseVmActivity.PageState.EMPTY)
                }else{
                    setPageState(BaseVmActivity.PageState.NORMAL)
                    tabTypes.addAll(dataList)
                    tabTypes.forEachIndexed { _, model ->
                        val categoryView = CommonCategoryView(mContext)
                        categoryView.setName(model.name)
                        viewDataBinding.tabLayout.addView(categoryView)
                    }
                    if (tabTypes.isNotEmpty()){
                        selectedTypeId = tabTypes.first().id
                        refresh()
                    }
                }
            }
        }

        // Passes a null response as a null list to updateKnowledgeList.
        viewModel.knowledgeLisLiveData.observe(this) {
            updateKnowledgeList(it?.list)
        }

        viewModel.courseDetailLiveData.observe(this) {
            LoadingDialogUtil.dismiss()
            CourseHelper.openCourseContent(mContext, it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: MessageEvent?) {
        message ?: return
        // Acts only on key 2001 with a String payload, passing that string and 2 to doCollection.
        if (message.key == 2001 && message.message is String) {
            // 收藏
            viewModel.doCollection(message.message as String, 2)
        }
    }

    companion object
}
