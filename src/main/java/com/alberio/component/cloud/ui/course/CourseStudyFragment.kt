/*
 * Builds a course-study home screen from one home-data request and keeps its lists in step with
 * later requests. loadData or onRetry calls doGetCourseStudyHome, and the courseStudyModelLiveData
 * observer fills several areas: the daily study record, the daily lesson card, the horizontal
 * recommend list and the knowledge-station category tabs. That observer then requests the first
 * category's courses, which come back through knowledgeLisLiveData into
 * updateKnowledgeStationList. The tab listener shares categories and selectedCategoryId with that
 * observer. Taps on the daily cover, on knowledge items and on EventBus messages all go through
 * handleCourseClick. It opens content types 1 and 2 at once; for any other type it stores
 * selectedCourseId and waits for courseDetailLiveData.
 */
package com.alberio.component.cloud.ui.course

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.angcyo.dsladapter.DslAdapter
import com.alberio.base.base.state.StateType
import com.alberio.base.fragment.BaseVmDbFragment
import com.alberio.base.fragment.BaseVmFragment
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
import com.alberio.component.cloud.adapter.course.RecommendCourseAdapterItem
import com.alberio.component.cloud.databinding.CloudFragmentCourseStudyBinding
import com.alberio.component.cloud.model.CourseCategoryModel
import com.alberio.component.cloud.viewmodel.CloudCourseViewModel
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toNone
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseStudyFragment : BaseVmDbFragment<CloudCourseViewModel, CloudFragmentCourseStudyBinding>(){

    //分类列表
    private var categories : List<CourseCategoryModel> ?= null

    //是否是游客身份
    private var isVisitor = false

    //当前分类的Id
    private var selectedCategoryId = ""

    //每日一学界面数据
    private var dailyLesson : CourseModel?= null

    //知识站列表Adapter
    private val knowledgeAdapter : DslAdapter = DslAdapter()

    //推荐课程列表Adapter
    private val recommendAdapter : DslAdapter = DslAdapter()


    //当前点击课程ID
    private var selectedCourseId : String? = ""

    override fun getLayoutId() = R.layout.cloud_fragment_course_study

    override fun createViewModel() =  CloudCourseViewModel()

    override fun initPage(savedInstanceState: Bundle?) {
        //学习记录展开视图初始化
        mViewDataBinding.dailyStudyExpandLayout.expandLayout.let {
            it.initExpand(false, MediaSessionCompat.dp2px(appContext, 1))
            // 200 ms is read back as animationDuration by the record-row click handler, so
            // changing it here changes both expand and collapse.
            it.setAnimationDuration(200L)
        }
        //大学之路下划线
        mViewDataBinding.dailyStudyExpandLayout.tvStudyWay.paint.apply {
            // ORs the underline bit into the current paint flags so flags already set stay on;
            // assigning the constant alone would clear them.
            flags = flags or Paint.UNDERLINE_TEXT_FLAG
        }

        //监听 ExpandLayout 展开和收起事件
        mViewDataBinding.dailyStudyExpandLayout.expandLayout.setOnToggleExpandListener {
            // it is the new expanded state: expanded gives a blue top background and a down arrow,
            // collapsed a transparent background and a gray right arrow, so the header matches the
            // panel after every toggle.
            if (it){
                mViewDataBinding.dailyStudyExpandLayout.rlStudyRecord.background = ContextCompat.getDrawable(
                    appContext, R.drawable.cloud_shape_study_record_top_blue_bg)
                mViewDataBinding.dailyStudyExpandLayout.ivExpand.setImageResource(R.drawable.cloud_small_blue_arrow_down_icon)
            }else{
                // Loading a color resource through getDrawable yields a plain color drawable, here
                // the transparent one.
                mViewDataBinding.dailyStudyExpandLayout.rlStudyRecord.background = ContextCompat.getDrawable(appContext, R.color.colorTransparent)
                mViewDataBinding.dailyStudyExpandLayout.ivExpand.setImageResource(R.drawable.common_small_right_arrow_gray)
            }
        }

        //设置Adapter
        //推荐课程列表
        recommendAdapter.dslAdapterStatusItem = MyAdapterStatusItem()
        mViewDataBinding.recommendRecyclerView.apply {
            // A horizontal manager makes the recommended courses scroll sideways inside the
            // vertically laid out page.
            layoutManager =
                LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = recommendAdapter
        }
        //知识站列表
        knowledgeAdapter.dslAdapterStatusItem = MyAdapterStatusItem()
        mViewDataBinding.knowledgeStationLayout.knowledgeRecyclerView.apply {
            // With nested scrolling off and canScrollVertically returning false below, the
            // knowledge list never scrolls on its own, so vertical drags over it are not consumed
            // by the list.
            isNestedScrollingEnabled = false
                layoutManager =
                    object : LinearLayoutManager(appContext) {
                        override fun canScrollVertically(): Boolean = false
                    }
                adapter = knowledgeAdapter
        }

        //点击事件处理
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.dailyStudyExpandLayout.rlStudyRecord) {
            //切换学习记录的展开状态
            val expandLayout = mViewDataBinding.dailyStudyExpandLayout.expandLayout
            // Sets the isExpand flag before calling animateToggle with the stored duration; the
            // two branches differ only in the flag value they write.
            if (expandLayout.isExpand) {
                expandLayout.isExpand = false
                expandLayout.animateToggle(expandLayout.animationDuration)
            } else {
                expandLayout.isExpand = true
                expandLayout.animateToggle(expandLayout.animationDuration)
            }
        }
        //大学之路跳转
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.dailyStudyExpandLayout.tvStudyWay) {
            val context = appContext
            context.startActivity(Intent(context, MyStudyRoadActivity::class.java))
        }
        //每日一学跳转
        MediaSessionCompat.setOnPlateClickListener(mViewDataBinding.dailyPlateItem) {
            val context = appContext
            context.startActivity(Intent(context, DailyCourseActivity::class.java))
        }

        //知识站列表跳转
        MediaSessionCompat.setOnPlateClickListener(mViewDataBinding.knowledgeStationLayout.knowledgeItem) {
            val context = appContext
            context.startActivity(Intent(context, KnowledgeStationActivity::class.java))
        }
        //每日一学视频封面点击
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.ivDailyVideo) {
            // dailyLesson is only set by the home-data observer, so taps before the first load, or
            // after a load with no daily lesson, do nothing.
            dailyLesson?.let {
                handleCourseClick(it)
            }
        }

        //知识站分类选择监听
        mViewDataBinding.knowledgeStationLayout.knowledgeTabLayout.configTabLayoutConfig {
            // fromUser filters out selection changes made by code, so only a user tap triggers a
            // request, and only the first selected index is read.
            this.onSelectIndexChange = { _: Int, selectIndexList: List<Int>, _: Boolean, fromUser: Boolean ->
                if (fromUser) {
                    val index = selectIndexList.first()
                    // The index matches a position in categories because the tabs are added in
                    // list order by the home-data observer; a null categories list falls back to
                    // an empty id.
                    selectedCategoryId = categories?.get(index)?.id ?: ""
                    viewModel.getKnowledgeByCategory(selectedCategoryId)
                }
            }
        }

        //下拉刷新事件监听
        mViewDataBinding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh reuses loadData, so it also passes the network check; the spinner is
            // stopped by the home-data observer or the state observer.
            loadData()
        }
    }

    override fun loadData() {
        if (checkNetworkError()) return

        // The response arrives through courseStudyModelLiveData; an error arrives through
        // stateLiveData.
        viewModel.doGetCourseStudyHome()
    }

    override fun observeState() {
        super.observeState()
        // Refresh, loading dialog and page state are reset before data is checked, so a null
        // payload still clears the loading state but leaves the previous content unchanged.
        viewModel.courseStudyModelLiveData.observe(this) { data ->
            val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            if (refreshLayout.isRefreshing) {
                refreshLayout.finishRefresh()
            }
            LoadingDialogUtil.dismissLoading()
            showPage(BaseVmFragment.PageState.NORMAL)
            mViewDataBinding.svContent.visibility = View.VISIBLE

            data?.let {
                // isVisitor and dailyLesson are cached here for the visibility choices below and
                // for later cover taps.
                isVisitor = it.is_visitor
                dailyLesson = it.daily_lesson
                //学习状态区域，游客不显示
                mViewDataBinding.dailyStudyExpandLayout.llDailyStudyLayout.visibility =
                    if (isVisitor) View.GONE else View.VISIBLE
                //每日一学信息处理
                it.daily_records?.let {records ->
                    //学习状态
                    if (records.is_daily_lesson){
                        showDailyLearned()
                    }else{
                        mViewDataBinding.dailyStudyExpandLayout.tvStudyStatus.apply {
                            text = appContext.getText(R.string.cloud_study_status_not_learning)
                            setTextColor(ContextCompat.getColor(appContext, R.color.colorCommonGray2))
                        }

                    }
                    //其他课时解锁个数
                    if (records.other_lesson > 0){
                        // A positive count is shown in blue, zero in black; for example 3 shows as
                        // a blue "3" and 0 as a black "0".
                        mViewDataBinding.dailyStudyExpandLayout.tvOtherCourseNumber.setTextColor(
                            ContextCompat.getColor(appContext, R.color.colorCommonBlue)
                        )
                    }else{
                        mViewDataBinding.dailyStudyExpandLayout.tvOtherCourseNumber.setTextColor(
                            ContextCompat.getColor(appContext, R.color.colorCommonTextBlack)
                        )
                    }
                    mViewDataBinding.dailyStudyExpandLayout.tvOtherCourseNumber.text = records.other_lesson.toString()
                    //累计已学课时
                    mViewDataBinding.dailyStudyExpandLayout.tvStudyLength.text = records.total_played
                }

                //每日一学数据处理
                if (isVisitor){
                    // Visitors get the whole daily block hidden, including the empty placeholder,
                    // instead of the empty state.
                    mViewDataBinding.dailyPlateItem.visibility = View.GONE
                    mViewDataBinding.rlDailyCourseTitle.visibility = View.GONE
                    mViewDataBinding.baseEmptyLayout.visibility = View.GONE
                    mViewDataBinding.rlDailyVideo.visibility = View.GONE
                }else{
                    mViewDataBinding.dailyPlateItem.visibility = View.VISIBLE
                    // A lesson whose id is null or empty counts as missing, so the placeholder is
                    // shown instead of the video card.
                    if (dailyLesson == null || TextUtils.isEmpty(dailyLesson!!.id)){
                        //没有每日一学数据
                        mViewDataBinding.rlDailyVideo.visibility = View.GONE
                        mViewDataBinding.baseEmptyLayout.visibility = View.VISIBLE
                        mViewDataBinding.tvDailyCourseName.visibility = View.GONE
                        mViewDataBinding.rlDailyCourseTitle.visibility = View.GONE
                    }else{
                        //存在每日一学数据
                        mViewDataBinding.rlDailyVideo.visibility = View.VISIBLE
                        mViewDataBinding.baseEmptyLayout.visibility = View.GONE
                        mViewDataBinding.tvDailyCourseName.visibility = View.VISIBLE
                        mViewDataBinding.rlDailyCourseTitle.visibility = View.VISIBLE
                        // publish_at is cut to its first ten characters only when it has at least
                        // ten; a shorter or null value leaves tvDailyCourseTime with its previous
                        // text.
                        dailyLesson?.let {course ->
                            mViewDataBinding.tvDailyCourseName.text = course.title
                            //处理课程时间
                            course.publish_at?.takeIf { str -> str.length >= 10 }?.let { str ->
                                mViewDataBinding.tvDailyCourseTime.text = str.substring(0, 10)
                            }
                            //显示视频或者音频播放图标
                            mViewDataBinding.ivPlay.visibility =
                                if (course.content_type == 1
                                    || course.content_type == 2) View.VISIBLE
                                else View.GONE

                            //封面图
                            GlideHelper.loadImage(mViewDataBinding.ivDailyVideo, course.cover,
                                R.drawable.cloud_default_course_bg)
                        }
                    }
                }

                //处理推荐课程信息
                val recommendCourseList = it.home_recommend
                mViewDataBinding.recommendRecyclerView.visibility = View.VISIBLE
                mViewDataBinding.recommendPlateItem.visibility = View.VISIBLE
                // Items are cleared before either branch so a refresh never appends to the old
                // list; toEmpty shows the MyAdapterStatusItem set in initPage, and toNone hides it
                // before rendering.
                recommendAdapter.clearItems()
                if (recommendCourseList.isNullOrEmpty()){
                    //无推荐数据
                    recommendAdapter.toEmpty()
                }else{
                    //有推荐数据
                    recommendAdapter.toNone()
                    // Adds one RecommendCourseAdapterItem per course, in the order the server
                    // returned them.
                    MediaSessionCompat.render(recommendAdapter) { adapter: DslAdapter ->
                        for (course in recommendCourseList){
                            MediaSessionCompat.dslItem(adapter, RecommendCourseAdapterItem()) { item: RecommendCourseAdapterItem ->
                                item.courseModel = course
                            }
                        }
                    }
                }

                //处理知识站分类信息
                categories = it.knowledge_category
                //初始化布局
                mViewDataBinding.knowledgeStationLayout.rlKnowledgeStation.visibility = View.VISIBLE
                // Old tabs are removed on every load so a refresh does not duplicate the
                // categories.
                mViewDataBinding.knowledgeStationLayout.knowledgeTabLayout.removeAllViews()
                val list = categories
                //分类为空
                if (list.isNullOrEmpty()){
                    mViewDataBinding.knowledgeStationLayout.knowledgeTabLayout.visibility = View.GONE
                    // With no categories the knowledge list drops to its empty state without a
                    // request, and selectedCategoryId keeps its previous value.
                    updateKnowledgeStationList(null)
                }else{
                    //分类不为空
                    mViewDataBinding.knowledgeStationLayout.knowledgeTabLayout.visibility = View.VISIBLE

                    for (category in list){
                        val categoryView = CommonCategoryView(appContext).apply {
                            setName(category.name)
                        }
                        mViewDataBinding.knowledgeStationLayout.knowledgeTabLayout.addView(categoryView)
                    }

                    //包含分类，则站在第一个分类，及时获取该分类下的数据
                    categories?.let { l ->
                        if (l.isNotEmpty()){
                            // Every home load resets the selected category to the first one and
                            // requests its courses; this code does not change the tab layout's
                            // selected index.
                            selectedCategoryId = l.first().id
                            viewModel.getKnowledgeByCategory(selectedCategoryId)
                        }
                    }
                }
            }
        }

        //知识站列表数据
        viewModel.knowledgeLisLiveData.observe(this) { data ->
            if (data != null) {
                // A null payload is ignored, leaving the current knowledge list on screen.
                updateKnowledgeStationList(data.list)
            }
        }

        //错误提示
        viewModel.stateLiveData.observe(this) {
            // Error states also stop the pull-to-refresh spinner; only StateType.ERROR switches to
            // the error page, and other states just stop the spinner.
            val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            if (refreshLayout.isRefreshing) {
                refreshLayout.finishRefresh()
            }
            if (it.code == StateType.ERROR){
                showPage(BaseVmFragment.PageState.ERROR)
            }
        }

        //获取课程详情
        viewModel.courseDetailLiveData.observe(this) {
            // Closes the loading dialog that handleCourseClick showed before requesting details,
            // then opens the course with the id stored at that time.
            LoadingDialogUtil.dismissLoading()
            CourseHelper.openCourseWithId(appContext, it, selectedCourseId)
        }


    }

    /**
     * Unlike loadData, a retry shows the loading view and requests straight away without calling
     * checkNetworkError.
     */
    override fun onRetry() {
        showLoading()
        viewModel.doGetCourseStudyHome()
    }

    /**
     * 每日一学已学习
     */
    private fun showDailyLearned(){
        mViewDataBinding.dailyStudyExpandLayout.tvStudyStatus.apply {
            text = appContext.getText(R.string.cloud_study_status_learned)
            setTextColor(ContextCompat.getColor(appContext, R.color.colorCommonBlue))
        }
    }

    /**
     * 刷新知识站列表
     */
    private fun updateKnowledgeStationList(courseList : List<CourseModel> ?){
        knowledgeAdapter.clearItems()
        // A null list and an empty list both end in the empty status item.
        if (courseList.isNullOrEmpty()){
            knowledgeAdapter.toEmpty()
        }else{
            knowledgeAdapter.toNone()
            MediaSessionCompat.render(knowledgeAdapter) { adapter: DslAdapter ->
                for (course in courseList){
                    MediaSessionCompat.dslItem(adapter, CommonNewCourseAdapterItem()) { item: CommonNewCourseAdapterItem ->
                        item.context = appContext
                        item.courseModel = course
                        // The click handler reads item.courseModel when tapped, not a value
                        // captured when the item was created.
                        item.itemBindOverride = { itemHolder, _, _, _ ->
                            itemHolder.clickItem {
                                handleCourseClick(item.courseModel)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 课程点击处理事件
     */
    private fun handleCourseClick(courseModel : CourseModel?){
        // Returns before any other check when FastClickUtil.isFastClick() reports true, so a
        // rejected tap neither opens a course nor shows loading.
        if (FastClickUtil.isFastClick()){
            return
        }
        courseModel?.let {
            // Types 1 and 2 open at once from the model; any other type needs a non-empty id,
            // otherwise the tap is ignored.
            if (it.content_type == 1 || it.content_type == 2){
                CourseHelper.openCourse(appContext, courseModel)
            }else{
                if (TextUtils.isEmpty(it.id)){
                    return
                }
                //图文需要获取课程详情后进行跳转
                showLoading()
                // selectedCourseId is kept so the courseDetailLiveData observer can pass it to
                // CourseHelper.openCourseWithId.
                selectedCourseId = it.id
                // The empty-string fallback is not reached here, because an empty or null id
                // already returned above.
                viewModel.doGetCourseDetail(it.id ?: "")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registering here pairs with the unregister in onDestroy, so events reach this fragment
        // until it is destroyed.
        EventBusHelper.register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    /**
     * MAIN delivery runs the handler on the main thread, so its branches can update views and
     * start loading directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        if (null == event) {
            return
        }
        // Keys without a branch are ignored.
        when(event.key){
            //每日一学已学习
            2000 ->{
                showDailyLearned()
            }
            //收藏、取消收藏
            2001 ->{
                // Only a String message starts the collection request; messages of any other type
                // are dropped.
                if (event.message is String){
                    viewModel.doCollection(event.message as String, 2)
                }
            }
            //课程点击处理
            2002 ->{
                if (event.message != null && event.message is CourseModel){
                    // Passes the course through handleCourseClick, so event-driven opens get the
                    // same fast-click check and content-type rules as taps.
                    handleCourseClick(event.message as CourseModel)
                }
            }
        }

    }
}
