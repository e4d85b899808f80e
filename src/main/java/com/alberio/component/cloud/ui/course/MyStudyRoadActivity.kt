/*
 * Shows the user's study history as a paged course list filtered by a start and end date, along
 * with the total study time for that range. Choosing a range stores both dates, restarts paging
 * from page 1 and refetches the total. Each page request goes through the view model, and its
 * result comes back through studyHistoryLiveData into updateCourseList, which fills the adapter
 * for the page held in page. Clicking a course either opens it at once or first requests its
 * detail, showing a loading dialog that the detail observer dismisses before opening the content.
 */
package com.alberio.component.cloud.ui.course

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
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
import com.angcyo.dsladapter.toLoading

class MyStudyRoadActivity : BaseRecyclerViewActivity<CloudCourseViewModel, CloudActivityMyLearningRoadBinding>() {

    /**
     * Date range sent with every history and total-time request; both keep their initial value
     * until the date chooser's button is pressed.
     */
    private var startDate = ""
    private var endDate = ""

    override fun getLayoutId(): Int =  R.layout.cloud_activity_my_learning_road

    override fun createViewModel(): BaseViewModel = CloudCourseViewModel()

    override fun onRetry() {
    }

    override fun initParams(bundle: Bundle?) {
        super.initParams(bundle)
        initStatusBar()
        titleBar.setCenterTitle(mContext.getString(R.string.cloud_mine_learning_road))
        mViewDataBinding.chooseDateView.setTitle(mContext.getString(R.string.cloud_study_date))
        mViewDataBinding.chooseDateView.setStartTimeHint(mContext.getString(R.string.cloud_start_date))
        mViewDataBinding.chooseDateView.setEndTimeHint(mContext.getString(R.string.cloud_end_date))
        // Load-more advances startPage and requests that page after a 100 ms delay, so page 2
        // follows page 1, and so on.
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(100) {
                loadPage(++startPage)
            }
        }
        // A retry from the adapter's status item restarts paging at page 1.
        adapter.dslAdapterStatusItem.onRefresh = {
            startPage = 1
            loadPage(1)
        }
        adapter.toLoading()
    }

    /**
     * Empties the list before requesting page 1 again, so rows from an earlier date range are not
     * mixed with the new ones.
     */
    override fun refresh() {
        startPage = 1
        adapter.resetData(emptyList())
        loadPage(startPage)
    }

    override fun initView() {
        // Fetches the total time once at startup, using the dates as they stand before any range
        // is chosen.
        viewModel.doGetTotalStudyLength(startDate, endDate)
    }

    override fun initData() {
        setTitleBarClickListener(titleBar) {
            if (it == CommonTitleBar.leftImageEventCode) {
                finish()
            }
        }
        // The callback's parameters shadow the fields, hence the this. assignments; both the list
        // and the total are then reloaded for the new range.
        mViewDataBinding.chooseDateView.setOnButtonClickListener { startDate, endDate ->
            this.startDate = startDate
            this.endDate = endDate
            refresh()
            viewModel.doGetTotalStudyLength(this.startDate, this.endDate)
        }
        viewModel.studyHistoryLiveData.observe(this, { model ->
            updateCourseList(model?.list)
        })


        viewModel.stateLiveData.observe(this, {
        })
        viewModel.studyLengthLiveData.observe(this, { model ->
            if (model != null) {
                mViewDataBinding.tvTotalTime.text = model.total_played
            }
        })
        // Fires after onCourseClick's detail request for content types other than 1 and 2, and
        // closes the loading dialog shown there.
        viewModel.courseDetailLiveData.observe(this, { model ->
            LoadingDialogUtil.dismiss()
            CourseHelper.openCourseContent(mContext, model)
        })
    }

    /**
     * Requesting page 1 clears the existing items first.
     */
    private fun loadPage(nextPage: Int) {
        if (nextPage == 1) {
            adapter.clearItems()
        }
        page = nextPage
        viewModel.doGetStudyHistory(startDate, endDate, page, pageSize)
        // Sets page back to startPage; in every shown caller nextPage equals startPage, so page
        // keeps the requested number for updateCourseList to read when the response arrives.
        page = startPage
    }

    private fun updateCourseList(list: List<CourseModel>?) {
        // Copied into locals before the builder block, because the same names are assigned on the
        // block's receiver.
        val requestPage = page
        val requestPageSize = pageSize
        MediaSessionCompat.updateData(adapter) {
            updatePage = requestPage
            pageSize = requestPageSize
            updateDataList = list
            updateOrCreateItem = { item, data, _ ->
                MediaSessionCompat.updateOrCreateItemByClass(CommonCourseAdapterItem::class.java, item) {
                    context = mContext
                    courseModel = data as CourseModel?
                    showCollectButton = false
                    // Opens the bound course when the item is clicked
                    itemBindOverride = { itemHolder, _, _, _ ->
                        itemHolder.clickItem {
                            onCourseClick(this@MyStudyRoadActivity, courseModel)
                        }
                    }
                }
            }
        }
    }

    private fun onCourseClick(activity: MyStudyRoadActivity, model: CourseModel?) {
        // Ignores rapid repeat taps and items that have no model.
        if (FastClickUtil.isFastClick() || model == null) {
            return
        }
        // Types 1 and 2 open directly; any other type needs its detail loaded first.
        if (model.content_type == 1 || model.content_type == 2) {
            CourseHelper.openCourse(activity.mContext, model)
        } else {
            activity.showLoading()
            // A missing id is sent as an empty string.
            activity.viewModel.doGetCourseDetail(model.id ?: "")
        }
    }

    companion object
}
