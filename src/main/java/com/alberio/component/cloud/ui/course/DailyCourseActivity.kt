/*
 * Shows a paged list of daily lessons, filtered by a publish date range and a course name. The tab
 * layout and the filter popup both write publishStart, publishEnd, courseName and selectedTabId.
 * refresh() then restarts at page 1 and calls viewModel.doGetDailyLesson. Results come back
 * through dailyLessonLiveData and are merged into the DSL adapter by updateDailyLessonList.
 * Tapping a course opens it directly for content_type 1 or 2; any other type first fetches the
 * detail, and it opens when courseDetailLiveData fires. EventBus registration begins in initParams
 * and ends in onDestroy.
 */
package com.alberio.component.cloud.ui.course

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.toLoading
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.adapter.CommonCourseAdapterItem
import com.alberio.common.base.BaseRecyclerViewActivity
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.CourseHelper
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.model.CourseModel
import com.alberio.common.utils.FastClickUtil
import com.alberio.common.utils.SearchDateUtil
import com.alberio.component.cloud.R
import com.alberio.component.cloud.databinding.CloudActivityDailyCourseBinding
import com.alberio.component.cloud.model.TabTypeModel
import com.alberio.component.cloud.viewmodel.CloudCourseViewModel
import com.alberio.component.cloud.views.popup.CustomFilterShadowPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 每日一课界面
 */
class DailyCourseActivity :
    BaseRecyclerViewActivity<CloudCourseViewModel, CloudActivityDailyCourseBinding>() {

    /**
     * 获取每日一课 开始时间
     */
    var publishStart: String = ""

    /**
     * 获取每日一课 结束时间
     */
    var publishEnd: String = ""

    /**
     * 获取每日一课 课程名称搜索
     */
    var courseName: String = ""

    /**
     * 当前选中的 tab
     */
    var selectedTabId: String = "1"

    /**
     * Tab 数据源
     */
    var tabTypes: MutableList<TabTypeModel> = mutableListOf()

    /**
     * 选中的课程 ID
     */
    var selectedCourseId: String? = ""

    override fun createViewModel(): BaseViewModel {
        return CloudCourseViewModel()
    }

    /**
     * Load-more waits 1000 ms and then requests the next page. The status item's refresh restarts
     * from page 1. toLoading puts the adapter in its loading state before the first response
     * arrives.
     */
    override fun initParams(bundle: Bundle?) {
        super.initParams(bundle)
        EventBusHelper.register(this)
        initStatusBar()
        titleBar.setCenterTitle(contextActivity.getString(R.string.cloud_lesson_a_day))
        titleBar.setRightText(contextActivity.getString(R.string.cloud_filter))
        titleBar.setRightTextSize(16)
        titleBar.setRightTextColor(
            ContextCompat.getColor(contextActivity, R.color.colorCommonBlue))
        titleBar.setRightType(CommonTitleBar.Type.TEXT)
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(1000) {
                // The pre-increment stores the new page in startPage before the call, so page 1
                // leads to a request for page 2, and the next load continues from 2.
                loadDailyLessons(++startPage)
            }
        }
        adapter.dslAdapterStatusItem.onRefresh = {
            startPage = 1
            loadDailyLessons(startPage)
        }
        adapter.toLoading()
    }

    /**
     * The ids "1", "2" and "3" must match the cases in updateDateRange. Each list index must equal
     * the tab position used by onSelectIndexChange and setCurrentItem. With the default
     * selectedTabId of "1", the first range is this week.
     */
    override fun initView() {
        tabTypes.apply {
            add(TabTypeModel(id = "1", name = contextActivity.getString(R.string.cloud_this_week)))
            add(TabTypeModel(id = "2", name = contextActivity.getString(R.string.cloud_this_month)))
            add(TabTypeModel(id = "3", name = contextActivity.getString(R.string.cloud_this_year)))
        }
        updateDateRange()
    }

    override fun initEvent() {
        titleBar.apply {
            setTitleBarClickListener(this) { position ->
                when (position) {
                    CommonTitleBar.leftImageEventCode -> {
                        finish()
                    }
                    CommonTitleBar.rightTextEventCode -> {
                        //过滤
                        showFilterPopupView(this)
                    }
                }
            }
        }
        // Null values are ignored, and only the list from a non-null response reaches the adapter.
        viewModel.dailyLessonLiveData.observe(this, Observer {
            it?.apply {
                updateDailyLessonList(this.list)
            }
        })
        viewDataBinding.tabLayout.configTabLayoutConfig {
            // Only the newly selected side (toSelect) acts, so one switch causes one reload. It
            // recomputes the date range from the tab id, but courseName keeps whatever the popup
            // last set.
            onSelectIndexChange = { fromIndexList, toIndexList, fromSelect, toSelect ->
                if (toSelect) {
                    selectedTabId = tabTypes[toIndexList.first()].id
                    updateDateRange()
                    refresh()
                }
            }
        }
        // selectedCourseId is stored in onCourseClick before doGetCourseDetail, so the opened
        // course is the one last tapped. The loading dialog shown there is dismissed here or by
        // stateLiveData.
        viewModel.courseDetailLiveData.observe(this, Observer {
            LoadingDialogUtil.dismissLoadingDialog()
            CourseHelper.openCourseWithId(contextActivity, it, selectedCourseId)
        })

        viewModel.stateLiveData.observe(this, Observer {
            LoadingDialogUtil.dismissLoadingDialog()
        })
    }

    /**
     * Load-more is re-enabled because a new filter or tab can have more pages than the previous
     * result.
     */
    override fun refresh() {
        startPage = 1
        adapter.setLoadMoreEnable(true)
        loadDailyLessons(startPage)
    }

    override fun onRetry() {
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.cloud_activity_daily_course
    }


    /**
     * 展示弹窗
     */
    private fun showFilterPopupView(titleBar: CommonTitleBar) {
        // This is the same list object as tabTypes, so the popup shows the current tabs.
        val data: MutableList<TabTypeModel> = tabTypes
        // 构建筛选弹窗
        val dateFilterPopupView = CustomFilterShadowPopupView(
            contextActivity, data,
            contextActivity.getString(R.string.cloud_study_time)
        )
        XPopup.Builder(contextActivity)
            .isDestroyOnDismiss(true)
            .atView(titleBar)
            .autoOpenSoftInput(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView?) {

                }

                override fun onDismiss(popupView: BasePopupView?) {
                }
            })
            .asCustom(dateFilterPopupView).apply {
                // The current tab id is preselected before showing, so the popup opens on the
                // active range.
                dateFilterPopupView.setBindDate(true)
                dateFilterPopupView.setSelectedItem(selectedTabId)
                dateFilterPopupView.show()
                // Finds the tab whose id matches the chosen one, selects it, and adopts the
                // popup's start time, end time and title in place of the computed range. The
                // reload is delayed by 500 ms. If no tab matches, nothing changes; return@listener
                // stops after the first match.
                dateFilterPopupView.setOnButtonClickListener listener@{ id, startTime, endTime, title ->
                    tabTypes.forEachIndexed { index, tabTypeModel ->
                        if (tabTypeModel.id == id) {
                            viewDataBinding.tabLayout.setCurrentItem(index, true, false)
                            // 更新时间范围
                            selectedTabId = id
                            courseName = title
                            publishStart = startTime
                            publishEnd = endTime
                            dslViewHolder.postDelay(500) {
                                refresh()
                            }
                            return@listener
                        }
                    }
                }
            }
    }

    /**
     * 更新时间范围
     */
    private fun updateDateRange() {
        // Any id other than "1" or "2" falls through to the current year's range.
        when (selectedTabId) {
            "1" -> {
                publishStart = SearchDateUtil.getWeekStartDate()
                publishEnd = SearchDateUtil.getWeekEndDate()
            }
            "2" -> {
                publishStart = SearchDateUtil.getMonthStartDate()
                publishEnd = SearchDateUtil.getMonthEndDate()
            }
            else -> {
                publishStart = SearchDateUtil.getYearStartDate()
                publishEnd = SearchDateUtil.getYearEndDate()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    /**
     * 更新课程列表
     */
    private fun updateDailyLessonList(testList: List<CourseModel>) {
        // updatePage comes from the page field that loadDailyLessons set. Each element becomes a
        // CommonCourseAdapterItem built by updateOrCreateItemByClass from oldItem. The click
        // handler reads item.courseModel when the tap happens, so a reused item opens its current
        // course.
        adapter.updateData {
            updatePage = page
            pageSize = this@DailyCourseActivity.pageSize
            updateDataList = testList
            updateOrCreateItem = { oldItem, element, _ ->
                updateOrCreateItemByClass(CommonCourseAdapterItem::class.java, oldItem) {
                    val item = this
                    item.context = contextActivity
                    item.courseModel = (element as CourseModel)
                    item.itemBindOverride = { itemHolder, _, _, _ ->
                        itemHolder.clickItem {
                            onCourseClick(item.courseModel)
                        }
                    }
                }
            }
        }
    }

    /**
     * Page 1 clears the adapter first, so rows from an earlier filter don't stay above the new
     * results. The request always uses the current filter fields.
     */
    private fun loadDailyLessons(page: Int) {
        if (page == 1) {
            adapter.resetData(emptyList())
        }
        // page is set to the requested page only for the call, then reset to startPage, which
        // equals the same value at every call site here.
        this.page = page
        viewModel.doGetDailyLesson(publishStart, publishEnd, courseName, page, pageSize)
        this.page = startPage
    }

    /**
     * 课程点击
     */
    private fun onCourseClick(model: CourseModel?) {
        // Rapid repeat taps are dropped, and a null model is ignored.
        if (FastClickUtil.isFastClick()) return
        // 检查课程是否存在
        if (model == null) {
            return
        }
        // Types 1 and 2 open straight from the list model. Every other type needs the detail
        // request, and a null id is sent as an empty string.
        if (model.content_type != 1 && model.content_type != 2) {
            showLoadingDialog()
            selectedCourseId = model.id
            viewModel.doGetCourseDetail(model.id ?: "")
        } else {
            CourseHelper.openCourse(contextActivity, model)
        }
    }

    /**
     * Delivered on the main thread. Only key 2001 with a String message triggers doCollection,
     * with that string and type 2. Other keys or message types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        event?.apply {
            if (key == 2001) {//收藏
                (message as? String)?.let {
                    viewModel.doCollection(it, 2)
                }
            }
        }
    }

    companion object
}
