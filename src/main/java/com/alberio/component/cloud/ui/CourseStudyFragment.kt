/*
 * Builds a course study screen from one view-model load: a collapsible daily study record, a daily
 * lesson card, a horizontal row of recommended courses and a tabbed knowledge station list.
 * loadData or onRetry asks CloudCourseViewModel for the study data, and the courseStudySource
 * observer fills every section. When knowledge categories exist, that observer also requests the
 * first category's course list, which comes back through knowledgeLiveData. Course taps from the
 * lesson card, the knowledge list or an EventBus message all go through onCourseClick, which
 * either plays directly or fetches details for courseDetailLiveData to open. Errors come through
 * stateLiveData and switch the page to its error state.
 */
package com.alberio.component.cloud.ui

import android.graphics.Paint
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.tablayout.DslTabLayout
import com.alberio.base.base.state.StateType
import com.alberio.base.fragment.BaseVmDbFragment
import com.alberio.base.fragment.BaseVmFragment.PageState
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.adapter.CommonNewCourseAdapterItem
import com.alberio.common.adapter.MyAdapterStatusItem
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.CourseHelper
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.helper.glide.GlideHelper
import com.alberio.common.model.CourseModel
import com.alberio.common.utils.FastClickUtil
import com.alberio.common.views.textview.CommonCategoryView
import com.alberio.component.cloud.R
import com.alberio.component.cloud.adapter.RecommendCourseAdapterItem
import com.alberio.component.cloud.databinding.CloudFragmentCourseStudyBinding
import com.alberio.component.cloud.model.CourseCategoryModel
import com.alberio.component.cloud.viewmodel.CloudCourseViewModel
import kotlinx.android.synthetic.main.cloud_fragment_course_study.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseStudyFragment : BaseVmDbFragment<CloudCourseViewModel, CloudFragmentCourseStudyBinding>() {

    /**
     * Categories from the latest load, in the same order as the tabs built from them, so a
     * selected tab index maps straight to a category here.
     */
    private var knowledgeCategories: List<CourseCategoryModel>? = null
    /**
     * Lesson from the latest load; the cover image click reads it, and the click does nothing
     * while it is null.
     */
    private var dailyLesson: CourseModel? = null

    /**
     * Set from each load; when true, the daily study record and the whole daily lesson section
     * stay hidden.
     */
    private var isVisitor: Boolean = false

    /**
     * Id of the category whose course list was last requested; it is empty until a load returns
     * categories.
     */
    private var selectedCategoryId: String = ""

    //知识驿站适配器
    private val knowledgeAdapter = DslAdapter()

    /**
     * Feeds the horizontal recommendation row; it is rebuilt from scratch on every load.
     */
    private val recommendAdapter = DslAdapter()

    override fun getLayoutId(): Int {
        return R.layout.cloud_fragment_course_study
    }

    /**
     * When checkNetworkAndShowError returns true, no request is made; the pull-to-refresh listener
     * also runs this method.
     */
    override fun loadData() {
        if (checkNetworkAndShowError()) return
        viewModel.loadCourseStudy()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewDataBinding.dailyStudyExpandLayout.expandLayout.b(false, MediaSessionCompat.s(appContext, 1))
        // The expand and collapse animation runs for 200 ms.
        mViewDataBinding.dailyStudyExpandLayout.expandLayout.setAnimationDuration(200)
        val tvStudyWay = mViewDataBinding.dailyStudyExpandLayout.tvStudyWay
        // ORs in the underline flag so the link keeps the paint's other flags.
        tvStudyWay.paint.flags = tvStudyWay.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        // Keeps the header in step with the expanded state: blue background and down arrow when
        // open, transparent background and gray right arrow when closed.
        mViewDataBinding.dailyStudyExpandLayout.expandLayout.setOnToggleExpandListener { expanded ->
            if (expanded) {
                mViewDataBinding.dailyStudyExpandLayout.rlStudyRecord.background =
                    ContextCompat.getDrawable(appContext, R.drawable.cloud_shape_study_record_top_blue_bg)
                mViewDataBinding.dailyStudyExpandLayout.ivStudyArrow.setImageResource(R.drawable.cloud_small_blue_arrow_down_icon)
            } else {
                mViewDataBinding.dailyStudyExpandLayout.rlStudyRecord.background =
                    ContextCompat.getDrawable(appContext, R.color.colorTransparent)
                mViewDataBinding.dailyStudyExpandLayout.ivStudyArrow.setImageResource(R.drawable.common_small_right_arrow_gray)
            }
        }

        recommendAdapter.dslAdapterStatusItem = MyAdapterStatusItem()
        val recommendRecyclerView = mViewDataBinding.recommendRecyclerView
        recommendRecyclerView.layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false)
        recommendRecyclerView.adapter = recommendAdapter


        knowledgeAdapter.dslAdapterStatusItem = MyAdapterStatusItem()
        val knowledgeRecyclerView: RecyclerView = mViewDataBinding.knowledgeStationLayout.knowledgeRecyclerView
        knowledgeRecyclerView.isNestedScrollingEnabled = false
        // Vertical scrolling is turned off in the layout manager, so the list never scrolls by
        // itself and shows all its rows inside the surrounding layout.
        knowledgeRecyclerView.layoutManager = object: LinearLayoutManager(appContext) {
            override fun canScrollVertically(): Boolean = false

        }
        knowledgeRecyclerView.adapter = knowledgeAdapter

        MediaSessionCompat.r0(mViewDataBinding.dailyStudyExpandLayout.rlStudyRecord) {
            val expandLayout = mViewDataBinding.dailyStudyExpandLayout.expandLayout
            // flip the expanded flag and animate with the layout's own duration
            if (expandLayout.d) {
                expandLayout.d = false
                expandLayout.a(expandLayout.e)
            } else {
                expandLayout.d = true
                expandLayout.a(expandLayout.e)
            }
        }

        MediaSessionCompat.r0(tvStudyWay) {
            MyStudyRoadActivity.start(appContext)
        }

        MediaSessionCompat.t0(mViewDataBinding.dailyPlateItem) {
            DailyCourseActivity.start(appContext)
        }

        MediaSessionCompat.t0(mViewDataBinding.knowledgeStationLayout.knowledgeItem) {
            KnowledgeStationActivity.start(appContext)
        }

        MediaSessionCompat.r0(mViewDataBinding.ivDailyVideo) {
            // Passes the current lesson through onCourseClick, so it gets the same fast-click
            // guard and content-type routing as list items.
            dailyLesson?.let { onCourseClick(it) }
        }

        viewModel.courseStudySource.value.observe(this, Observer {
            // A pull-to-refresh is finished on every emission, so the spinner stops even when the
            // data is null.
            if (refreshLayout.isRefreshing) {
                refreshLayout.finishRefresh()
            }
            LoadingDialogUtil.dismiss()
            showPageState(PageState.NORMAL)
            mViewDataBinding.svContent.visibility = View.VISIBLE
            // If the data is null, the page is shown as normal but no section is updated, so views
            // keep their earlier contents.
            if (it != null) {
                isVisitor = it.is_visitor
                dailyLesson = it.daily_lesson
                val dailyRecords = it.daily_records
                mViewDataBinding.dailyStudyExpandLayout.llDailyStudyLayout.visibility = if (isVisitor) View.GONE else View.VISIBLE
                // With no daily records, the status, count and study-time views keep whatever they
                // showed before.
                if (dailyRecords != null) {
                    //学习状态
                    if (dailyRecords.is_daily_lesson) {
                        showStudyStatusLearned()
                    } else {
                        val tvStudyStatus: TextView = mViewDataBinding.dailyStudyExpandLayout.tvStudyStatus
                        tvStudyStatus.text = appContext.getText(R.string.cloud_study_status_not_learning)
                        tvStudyStatus.setTextColor(ContextCompat.getColor(appContext, R.color.colorCommonGray2))
                    }
                    //其他课程数量
                    val colorId =
                        if (dailyRecords.other_lesson > 0) R.color.colorCommonBlue else R.color.colorCommonTextBlack
                    val tvOtherCourseNumber = mViewDataBinding.dailyStudyExpandLayout.tvOtherCourseNumber
                    tvOtherCourseNumber.setTextColor(ContextCompat.getColor(appContext, colorId))
                    // For example, other_lesson 3 shows "3" in blue, while 0 shows "0" in the
                    // black text color.
                    tvOtherCourseNumber.text = dailyRecords.other_lesson.toString()
                    //学习时间
                    mViewDataBinding.dailyStudyExpandLayout.tvStudyLength.text = dailyRecords.total_played
                }
                //每日一课
                if (isVisitor) {
                    mViewDataBinding.dailyPlateItem.visibility = View.GONE
                    mViewDataBinding.rlDailyCourseTitle.visibility = View.GONE
                    mViewDataBinding.baseEmptyLayout.visibility = View.GONE
                    mViewDataBinding.rlDailyVideo.visibility = View.GONE
                } else {
                    mViewDataBinding.dailyPlateItem.visibility = View.VISIBLE
                    // With no lesson, the empty layout replaces the video, name and title rows;
                    // the let block below then skips, leaving the old texts in place.
                    if (dailyLesson == null) {
                        mViewDataBinding.rlDailyVideo.visibility = View.GONE
                        mViewDataBinding.baseEmptyLayout.visibility = View.VISIBLE
                        mViewDataBinding.tvDailyCourseName.visibility = View.GONE
                        mViewDataBinding.rlDailyCourseTitle.visibility = View.GONE
                    } else {
                        mViewDataBinding.rlDailyVideo.visibility = View.VISIBLE
                        mViewDataBinding.baseEmptyLayout.visibility = View.GONE
                        mViewDataBinding.tvDailyCourseName.visibility = View.VISIBLE
                        mViewDataBinding.rlDailyCourseTitle.visibility = View.VISIBLE
                    }
                    dailyLesson?.let { lesson ->
                        mViewDataBinding.tvDailyCourseName.text = lesson.title
                        val publishAt = lesson.publish_at
                        // Keeps only the first 10 characters, so a 19-character timestamp shows
                        // just its leading part; a string that is shorter or null leaves the
                        // previous time text unchanged.
                        if (publishAt != null && publishAt.length >= 10) {
                            mViewDataBinding.tvDailyCourseTime.text = publishAt.substring(0, 10)
                        }
                        mViewDataBinding.ivPlay.visibility =
                            if (lesson.content_type == 1 || lesson.content_type == 2) View.VISIBLE else View.GONE
                        GlideHelper.load(mViewDataBinding.ivDailyVideo, lesson.cover, R.drawable.cloud_default_course_bg)
                    }
                }
                val recommendList = it.home_recommend
                mViewDataBinding.recommendRecyclerView.visibility = View.VISIBLE
                mViewDataBinding.recommendPlateItem.visibility = View.VISIBLE

                // Clearing first keeps a refresh from stacking new items on top of the old ones.
                recommendAdapter.clearItems()
                if (recommendList == null || recommendList.isEmpty()) {
                    MediaSessionCompat.F0(recommendAdapter)
                } else {
                    MediaSessionCompat.E0(recommendAdapter)
                    MediaSessionCompat.A0(recommendAdapter) { adapter ->
                        recommendList.forEach { value ->
                            MediaSessionCompat.v(adapter, RecommendCourseAdapterItem()) { item ->
                                item.context = appContext
                                item.courseModel = value
                            }
                        }
                    }
                }

                //知识分类
                knowledgeCategories = it.knowledge_category
                mViewDataBinding.knowledgeStationLayout.rlKnowledgeStation.visibility = View.VISIBLE
                val tab: DslTabLayout = mViewDataBinding.knowledgeStationLayout.knowledgeTabLayout
                // Tabs are rebuilt on every load, one CommonCategoryView per category, in list
                // order.
                tab.removeAllViews()
                if (knowledgeCategories != null && knowledgeCategories!!.isNotEmpty()) {
                    tab.visibility = View.VISIBLE

                    knowledgeCategories!!.forEach { value ->
                        val navigationView = CommonCategoryView(appContext)
                        navigationView.setName(value.name)
                        tab.addView(navigationView)
                    }

                    //初始化数据
                    if (knowledgeCategories!!.isNotEmpty()) {
                        selectedCategoryId = knowledgeCategories!![0].id
                        // Loads the first category's courses right away; the result comes back
                        // through knowledgeLiveData.
                        viewModel.requestCourseList(selectedCategoryId)
                    }
                } else {
                    tab.visibility = View.GONE
                    // With no categories, no request is made and the knowledge list is put into
                    // its empty case directly.
                    updateKnowledgeStationList(null)
                }
            }
        })

        mViewDataBinding.refreshLayout.setOnRefreshListener {
            //重新加载数据
            loadData()
        }

        viewModel.knowledgeLiveData.observe(this, Observer {
            if (it != null) {
                // A null emission is ignored, so the list keeps its current rows.
                updateKnowledgeStationList(it.list)
            }
        })

        mViewDataBinding.knowledgeStationLayout.knowledgeTabLayout.configTabLayoutConfig {
            onSelectIndexChange = { _, selectIndexList, _, select ->
                if (select) {
                    val index = selectIndexList.first()
                    // Relies on the tab order matching knowledgeCategories; if the categories are
                    // null, an empty id is requested.
                    selectedCategoryId = knowledgeCategories?.get(index)?.id ?: ""
                    viewModel.requestCourseList(selectedCategoryId)
                }
            }
        }

        viewModel.stateLiveData.observe(this, Observer {
            // Ends a pull-to-refresh for any state. Only ERROR dismisses the loading dialog and
            // shows the error page; other states leave the page as it is.
            if (refreshLayout.isRefreshing) {
                refreshLayout.finishRefresh()
            }
            if (it.type == StateType.ERROR) {
                //请求错误
                LoadingDialogUtil.dismiss()
                showPageState(PageState.ERROR)
            }
        })

        viewModel.courseDetailLiveData.observe(this, Observer {
            LoadingDialogUtil.dismiss()
            // dailyCourseId is the id saved by onCourseClick just before the detail request that
            // produced this emission.
            CourseHelper.openCourseContentForStudy(appContext, it, dailyCourseId)
        })
    }

    /**
     * Set in onCourseClick before requestCourseDetail is called, so the detail observer can pass
     * it on with the fetched content.
     */
    private var dailyCourseId: String? = ""

    private fun onCourseClick(courseModel: CourseModel?) {
        // Repeated fast taps and null models are dropped. Content types 1 and 2 play at once with
        // no request; any other type needs a non-empty id, shows the loading dialog and waits for
        // courseDetailLiveData.
        if (!FastClickUtil.isFastClick() && courseModel != null) {
            if (courseModel.content_type == 1 || courseModel.content_type == 2) {
                CourseHelper.playCourseVideo(appContext, courseModel)
            } else if (!TextUtils.isEmpty(courseModel.id)) {
                showLoading()
                dailyCourseId = courseModel.id
                viewModel.requestCourseDetail(courseModel.id ?: "")
            }
        }
    }

    private fun showStudyStatusLearned() {
        val tvStudyStatus: TextView = mViewDataBinding.dailyStudyExpandLayout.tvStudyStatus
        tvStudyStatus.text = appContext.getText(R.string.cloud_study_status_learned)
        tvStudyStatus.setTextColor(ContextCompat.getColor(appContext, R.color.colorCommonBlue))
    }

    override fun createViewModel(): CloudCourseViewModel {
        return CloudCourseViewModel()
    }

    /**
     * 更新知识驿站列表
     */
    private fun updateKnowledgeStationList(list: MutableList<CourseModel>?) {
        // Clearing first means both an empty list and a new list replace any earlier rows instead
        // of adding to them.
        knowledgeAdapter.clearItems()
        if (list == null || list.isEmpty()) {
            MediaSessionCompat.F0(knowledgeAdapter)
            return
        }
        MediaSessionCompat.E0(knowledgeAdapter)
        MediaSessionCompat.A0(knowledgeAdapter) { adapter ->
            list.forEach { value ->
                MediaSessionCompat.v(adapter, CommonNewCourseAdapterItem()) { item ->
                    item.context = appContext
                    item.courseModel = value
                    // The click handler reads item.courseModel when the tap happens and routes it
                    // through onCourseClick, like the lesson card does.
                    item.itemBindOverride = { itemHolder, _, _, _ ->
                        itemHolder.clickItem {
                            onCourseClick(item.courseModel)
                        }
                    }
                }
            }
        }
    }

    override fun onRetry() {
        // Unlike loadData, this shows the loading dialog and requests again with no network check;
        // the loading dialog is dismissed by either the data observer or the ERROR state.
        showLoading()
        viewModel.loadCourseStudy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // registerIfAbsent stops a second registration when the view is created again; the
        // fragment stays registered until onDestroy.
        EventBusHelper.registerIfAbsent(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Events arrive on the main thread, which the view updates below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        event?.let {
            when (it.key) {
                // Key 2000 only sets the status text to learned; it does not reload the study
                // data.
                2000 -> {
                    showStudyStatusLearned()
                }
                2001 -> {
                    // A message that is not a String is ignored; a String is passed to
                    // requestCourse with 2 as the second argument.
                    if (it.msg is String) {
                        viewModel.requestCourse(it.msg as String, 2)
                    }
                }
                2002 -> {
                    // The CourseModel goes through onCourseClick, so the same fast-click guard and
                    // routing apply as for on-screen taps.
                    if (it.msg is CourseModel) {
                        onCourseClick(it.msg as CourseModel)
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregisterIfPresent(this)
    }

}
