/*
 * Shows a paged study-history list filtered by a start and end date, plus a total study length,
 * using CloudCourseViewModel. Date picks, pull-to-refresh and load-more all go through loadPage,
 * which asks the view model for one page. The studyHistoryData observer then merges that page into
 * the adapter using requestPage and pageSize. Tapping a course either plays it at once or first
 * fetches its detail, whose observer opens the content.
 */
package com.alberio.component.cloud.ui

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.lifecycle.Observer
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.data.UpdateDataConfig
import com.alberio.base.base.BaseViewModel
import com.alberio.base.base.state.State
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.adapter.CommonCourseAdapterItem
import com.alberio.common.base.BaseRecyclerViewActivity
import com.alberio.common.helper.CourseHelper
import com.alberio.common.model.CourseDetailModel
import com.alberio.common.model.CourseModel
import com.alberio.common.utils.FastClickUtil
import com.alberio.component.cloud.R
import com.alberio.component.cloud.databinding.CloudActivityMyLearningRoadBinding
import com.alberio.component.cloud.model.StudyHistoryRespModel
import com.alberio.component.cloud.model.TotalStudyLengthModel
import com.alberio.component.cloud.viewmodel.CloudCourseViewModel

/**
 * 我的学习之路
 */
class MyStudyRoadActivity : BaseRecyclerViewActivity() {
    /**
     * Stays empty until the date view's button sets it, and is passed unchanged to both the
     * history and the total-length requests.
     */
    var startDate = ""
    var endDate = ""

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        showTitleBar()
        getTitleBar().setCenterTitle(mContext.getString(R.string.cloud_mine_learning_road))
        (mViewDataBinding as CloudActivityMyLearningRoadBinding).dateView.setTitle(
            mContext.getString(
                R.string.cloud_study_date
            )
        )
        (mViewDataBinding as CloudActivityMyLearningRoadBinding).dateView.setStartTimeHint(
            mContext.getString(
                R.string.cloud_start_date
            )
        )
        (mViewDataBinding as CloudActivityMyLearningRoadBinding).dateView.setEndTimeHint(
            mContext.getString(
                R.string.cloud_end_date
            )
        )

        // currentPage is incremented before loading, so after page 1 the next request asks for
        // page 2, about 100 ms after the load-more item fires.
        mAdapter.dslLoadMoreItem.onLoadMore = { it: DslViewHolder ->
            dslViewHolder.postDelay(100L) {
                loadPage(++currentPage)
            }
        }

        // Restarting at page 1 also makes loadPage clear the existing items.
        mAdapter.dslAdapterStatusItem.onRefresh = { it: DslViewHolder ->
            currentPage = 1
            loadPage(currentPage)
        }
        MediaSessionCompat.G0(mAdapter)
    }

    override fun initViews() {

    }

    /**
     * Resets to page 1, and loadPage then clears the items before requesting.
     */
    override fun onRefresh() {
        super.onRefresh()
        currentPage = 1
        MediaSessionCompat.H0(mAdapter)
        loadPage(currentPage)
    }

    /**
     * updateCourseList reads requestPage when the data arrives, so it sees whatever value
     * requestPage holds at that moment.
     */
    private fun loadPage(page: Int) {
        if (page == 1) mAdapter.clearItems()
        requestPage = page
        val model = mViewModel as CloudCourseViewModel
        model.doGetStudyHistory(
            startDate, endDate, requestPage, pageSize
        )
        requestPage = currentPage
    }

    /**
     * Uses the current date range, which is empty strings until a range is picked.
     */
    override fun requestData() {
        (mViewModel as CloudCourseViewModel).doGetTotalStudyLength(startDate, endDate)
    }

    override fun createViewModel(): BaseViewModel {
        return CloudCourseViewModel()
    }

    override fun initEvent() {
        // Only action 2 closes the screen; every other action is ignored.
        setTitleBarListener(getTitleBar()) { action: Int ->
            if (action == 2) {
                finish()
            }
        }

        (mViewDataBinding as CloudActivityMyLearningRoadBinding).dateView.setOnButtonClickListener { startDate, endDate ->
            this.startDate = startDate
            this.endDate = endDate
            // Reloads the history from page 1 with the new range; the total length is requested
            // separately on the next lines.
            onRefresh()
            val model = mViewModel as CloudCourseViewModel
            model.doGetTotalStudyLength(this.startDate, this.endDate)
        }
        (mViewModel as CloudCourseViewModel).studyHistoryData.observe(this, Observer<StudyHistoryRespModel?> { rb ->
            updateCourseList(rb?.list)
        })
        (mViewModel as CloudCourseViewModel).loadState.observe(this, Observer<State> {

        })
        (mViewModel as CloudCourseViewModel).totalStudyLengthData.observe(this, Observer<TotalStudyLengthModel?> {
            // A null result leaves the previously shown total unchanged.
            if (it != null) {
                (mViewDataBinding as CloudActivityMyLearningRoadBinding).tvTotalTime.text = it.total_played
            }
        })
        (mViewModel as CloudCourseViewModel).courseDetailData.observe(this, Observer<CourseDetailModel?> {
            // Dismisses the dialog that onCourseClick shows before the detail request.
            LoadingDialogUtil.instance.dismissLoading()
            CourseHelper.instance.openCourseContent(mContext, it)
        })
    }

    private fun onCourseClick(model: CourseModel?) {
        // Rapid repeated taps and null models are dropped.
        if (FastClickUtil.isFastClick() || model == null) {
            return
        }
        // Content types 1 and 2 play straight away with no request. Any other type fetches the
        // detail first, sending an empty string if the id is null, and courseDetailData finishes
        // the flow.
        if (model.content_type == 1 || model.content_type == 2) {
            CourseHelper.instance.playCourseVideo(mContext, model)
        } else {
            showLoading()
            (mViewModel as CloudCourseViewModel).doGetCourseDetail(
                model.id ?: ""
            )
        }
    }

    private fun updateCourseList(data: List<CourseModel>?) {
        // Captured now, so the configuration callback uses these values rather than later field
        // changes.
        val page = requestPage
        val size = pageSize
        MediaSessionCompat.k1(mAdapter) { config: UpdateDataConfig ->
            config.updatePage = page
            config.pageSize = size
            config.updateDataList = data
            // Runs for each data entry, setting that item's context and course model.
            config.updateOrCreateItem = { oldItem: DslAdapterItem?, itemData: Any?, index: Int ->
                MediaSessionCompat.l1(CommonCourseAdapterItem::class.java, oldItem) { item: DslAdapterItem ->
                    val courseItem = item as CommonCourseAdapterItem
                    courseItem.context = mContext
                    courseItem.courseModel = itemData as CourseModel?
                    courseItem.onGoDetails = false

                    // The click reads courseItem.courseModel at tap time, so it uses whichever
                    // model was bound last.
                    courseItem.itemBindOverride = { itemHolder: DslViewHolder, _: Int, _: DslAdapterItem, _: List<Any> ->
                        itemHolder.clickItem { _: View ->
                            onCourseClick(courseItem.courseModel)
                        }
                    }
                }
            }
        }
    }

    /**
     * mViewDataBinding is cast to CloudActivityMyLearningRoadBinding throughout, so this layout
     * must produce that binding.
     */
    override fun getLayoutId(): Int {
        return R.layout.cloud_activity_my_learning_road
    }

    companion object
}
