/*
 * Shows a paged, filterable list of daily lessons, backed by a CloudCourseViewModel. Page requests
 * go out through loadDailyLessonPage and come back through dailyLessonLiveData into
 * updateDailyLessonList, which merges each page into mDslAdapter. The filter state is shared by
 * the tab bar, the filter popup and the requests: selectedFilterId, publishStart, publishEnd and
 * courseTitle. Tapping a course either plays it at once or first fetches its detail, and a loading
 * dialog stays up until the detail or state LiveData fires.
 */
package com.alberio.component.cloud.ui

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.angcyo.dsladapter.data.updateSingleData
import com.alberio.base.base.BaseViewModel
import com.alberio.base.base.state.State
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.adapter.CommonCourseAdapterItem
import com.alberio.common.base.BaseRecyclerViewActivity
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.CourseHelper
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.model.CourseDetailModel
import com.alberio.common.model.CourseModel
import com.alberio.common.utils.FastClickUtil
import com.alberio.common.utils.SearchDateUtil
import com.alberio.component.cloud.R
import com.alberio.component.cloud.databinding.CloudActivityDailyCourseBinding
import com.alberio.component.cloud.model.DailyLessonRespModel
import com.alberio.component.cloud.model.TabTypeModel
import com.alberio.component.cloud.viewmodel.CloudCourseViewModel
import com.alberio.component.cloud.views.popup.CustomFilterShadowPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DailyCourseActivity : BaseRecyclerViewActivity() {

    //开始时间
    private var publishStart = ""
    //结束时间
    private var publishEnd = ""

    /**
     * Keyword set only by the filter popup and sent with every page request. Switching tabs keeps
     * it.
     */
    private var courseTitle = ""

    //时间筛选类型：1 本周，2 本月，3 本年
    private var selectedFilterId = "1"

    /**
     * Kept in the same order as the tabs: the tab listener reads tabTypes[selectedIndex], and the
     * popup maps a chosen id back to its tab index.
     */
    private var tabTypes: MutableList<TabTypeModel> = mutableListOf()

    /**
     * Remembered when a detail request starts, because the detail observer needs the id to open
     * the course.
     */
    private var selectedCourseId: String? = ""

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent?) {
        // A null event gives a null key, so the check fails and nothing is logged.
        if (messageEvent?.key == 2001 && messageEvent.message is String) {
            (mViewModel as CloudCourseViewModel).logStudyData(messageEvent.message as String, 2)
        }
    }

    /**
     * The ids "1", "2" and "3" must match the cases in updateTimeRange.
     */
    override fun initData() {
        val thisWeek = TabTypeModel("1", mContext.getString(R.string.cloud_this_week))
        val thisMonth = TabTypeModel("2", mContext.getString(R.string.cloud_this_month))
        val thisYear = TabTypeModel("3", mContext.getString(R.string.cloud_this_year))

        tabTypes.add(thisWeek)
        tabTypes.add(thisMonth)
        tabTypes.add(thisYear)

        // selectedFilterId starts as "1", so the first range is the current week.
        updateTimeRange()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in initView, so the bus stops delivering events to a
        // destroyed activity.
        EventBusHelper.instance.unregisterIfPresent(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        //注册EventBus
        EventBusHelper.instance.registerIfAbsent(this)

        initRecyclerView()

        mTitleBar.setCenterTitle(mContext.getString(R.string.cloud_lesson_a_day))
        mTitleBar.setRightText(mContext.getString(R.string.cloud_filter))
        mTitleBar.setRightTextSize(16)
        mTitleBar.setRightTextColor(ContextCompat.getColor(mContext, R.color.colorCommonBlue))

        mTitleBar.setRightType(CommonTitleBar.TYPE_RIGHT_TEXT)

        // After a 1000 ms delay, currentPage is incremented before the call, so page 2 follows
        // page 1.
        mDslAdapter.dslLoadMoreItem.onLoadMore = {
            mDelayHelper.postDelayed(1000L) {
                loadDailyLessonPage(++currentPage)
            }
        }

        // The adapter's own refresh restarts paging from page 1 without going through refreshData.
        mDslAdapter.dslAdapterStatusItem.onRefresh = {
            currentPage = 1
            loadDailyLessonPage(currentPage)
        }

        MediaSessionCompat.G0(mDslAdapter)
    }

    /**
     * Restarts from page 1 with the current filter fields, so those fields must already be set
     * before this is called.
     */
    override fun refreshData() {
        super.refreshData()
        currentPage = 1
        MediaSessionCompat.H0(mDslAdapter)
        loadDailyLessonPage(currentPage)
    }

    /**
     * Page 1 clears the list first, so a new filter never shows leftover rows.
     */
    private fun loadDailyLessonPage(page: Int) {
        if (page == 1) {
            mDslAdapter.resetData(emptyList())
        }
        requestPage = page
        (mViewModel as CloudCourseViewModel).doGetDailyLesson(publishStart, publishEnd, courseTitle, page, pageSize)
        // When the response is handled later, updateDailyLessonList reads requestPage, which then
        // equals currentPage.
        requestPage = currentPage
    }

    /**
     * updateSingleData receives requestPage and pageSize so it can tell whether to replace the
     * list or append to it, and whether more pages remain.
     */
    private fun updateDailyLessonList(list: List<Any?>?) {
        mDslAdapter.updateSingleData<CommonCourseAdapterItem>(list, requestPage, pageSize) { data ->
            dslAdapter = mContext
            courseModel = data as CourseModel?
            itemBindOverride = { itemHolder, _, _, _ ->
                itemHolder.clickItem {
                    onCourseItemClick(courseModel)
                }
            }
        }
    }

    /**
     * Content types 1 and 2 play right away. Any other type needs its detail first, which the
     * getCourseDetailLiveData observer then opens.
     */
    private fun onCourseItemClick(model: CourseModel?) {
        if (!FastClickUtil.isFastClick() && model != null) {
            if (model.content_type == 1 || model.content_type == 2) {
                CourseHelper.instance.playCourseVideo(mContext, model)
            } else {
                //1.根据课程id,请求课程详情
                showLoading()
                selectedCourseId = model.id
                (mViewModel as CloudCourseViewModel).getCourseDetail(model.id ?: "")
            }
        }
    }

    /**
     * The popup opens on the current filter id and, on confirm, returns an id, a date range and a
     * title.
     */
    private fun showFilterPopupView(anchorView: View) {
        //过滤弹窗
        val customPopup = CustomFilterShadowPopupView(
            mContext, tabTypes, mContext.getString(R.string.cloud_study_time)
        )
        val builder = XPopup.Builder(mContext)
        builder.popupInfo.G = true
        builder.atView(anchorView)
        builder.popupInfo.n = false
        builder.setPopupCallback(object : SimpleCallback() {
            override fun c(popupView: BasePopupView?) {
            }

            override fun onDismiss(popupView: BasePopupView?) {
            }
        })
        builder.asCustom(customPopup)

        customPopup.apply {
            setBindDate(true)
            setSelectedItem(selectedFilterId)
            show()

            // The title and dates come from the popup, not from updateTimeRange, so a custom range
            // survives.
            setOnButtonClickListener { id, start, end, title ->
                tabTypes.forEachIndexed { index, tabTypeModel ->
                    if (tabTypeModel.id == id) {
                        (mBinding as CloudActivityDailyCourseBinding).tabLayout.setCurrentItem(index, true, false)
                        //请求数据
                        selectedFilterId = id
                        courseTitle = title
                        publishStart = start
                        publishEnd = end

                        // The refresh is posted here instead of being left to the tab listener,
                        // which only acts when fromUser is true.
                        mDelayHelper.postDelayed(500L) {
                            refreshData()
                        }

                        // Stops at the first tab whose id matches. An unknown id changes nothing
                        // and triggers no refresh.
                        return@setOnButtonClickListener
                    }
                }
            }
        }
    }

    /**
     * Derives publishStart and publishEnd from selectedFilterId. For example, "2" gives the first
     * and last day of the current month.
     */
    private fun updateTimeRange() {
        when(selectedFilterId) {
            "1" -> {
                publishStart = SearchDateUtil.getBeginDayOfWeek()
                publishEnd = SearchDateUtil.getEndDayOfWeek()
            }
            "2" -> {
                publishStart = SearchDateUtil.getBeginDayOfMonth()
                publishEnd = SearchDateUtil.getEndDayOfMonth()
            }
            "3" -> {
                publishStart = SearchDateUtil.getBeginDayOfYear()
                publishEnd = SearchDateUtil.getEndDayOfYear()
            }
            else -> {
                // Any id other than "1" or "2" falls back to the year range.
                publishStart = SearchDateUtil.getBeginDayOfYear()
                publishEnd = SearchDateUtil.getEndDayOfYear()
            }
        }
    }

    override fun initEvent() {
        // The right text, labelled as a filter, opens the popup anchored under the title bar.
        setTitleBarListener(mTitleBar) { action ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                showFilterPopupView(anchorView = this@DailyCourseActivity.mTitleBar)
            }
        }

        (mViewModel as CloudCourseViewModel).apply {
            // A null response is ignored, so the list keeps its current rows.
            dailyLessonLiveData.observe(this@DailyCourseActivity, Observer<DailyLessonRespModel> { model ->
                if (model != null) {
                    updateDailyLessonList(model.list)
                }
            })

            (mBinding as CloudActivityDailyCourseBinding).tabLayout.configTabLayoutConfig {
                // Selecting a tab replaces the date range with its preset range but keeps
                // courseTitle.
                onSelectIndexChange = { _, selectIndexList, _, fromUser ->
                    if (fromUser) {
                        // first() throws if the selection list is empty, so this relies on exactly
                        // one tab being selected.
                        selectedFilterId = tabTypes[selectIndexList.first()].id

                        updateTimeRange()

                        refreshData()
                    }
                }
            }

            // Dismisses the loading dialog started in onCourseItemClick, then opens the course
            // using the stored selectedCourseId.
            getCourseDetailLiveData().observe(this@DailyCourseActivity, Observer<CourseDetailModel> {
                LoadingDialogUtil.instance.dismissLoading()

                CourseHelper.instance.openCourseContentForStudy(mContext, it, selectedCourseId)
            })

            // Any state change also closes the dialog, so a failed detail request does not leave
            // it showing.
            getStateLiveData().observe(this@DailyCourseActivity, Observer<State> {
                LoadingDialogUtil.instance.dismissLoading()
            })
        }
    }

    /**
     * Left empty without a super call, so the base class's status bar setup does not run for this
     * screen.
     */
    override fun initStatusBar() {
    }

    /**
     * The many casts of mViewModel to CloudCourseViewModel rely on this returning that type.
     */
    override fun createViewModel(): BaseViewModel {
        return CloudCourseViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.cloud_activity_daily_course
    }

    companion object
}
