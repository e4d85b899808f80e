/*
 * Shows a paged list of job numbers. startPage, pageSize and adapter come from
 * BaseRecyclerViewActivity and are shared by every step. requestPageData runs from initView and
 * onRetry: it resets to page 1, clears the adapter and loads page 1 after 200 ms. Load-more
 * advances startPage, and pull-to-refresh returns to page 1. loadJobNumbers asks MineViewModel for
 * a page. The jobNumberListLiveData observer then hands the returned list to updateJobNumberList,
 * which merges it into the adapter under the current startPage.
 */
package com.alberio.component.mine.ui.tools

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.lifecycle.Observer
import com.alberio.base.views.CommonTitleBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.alberio.base.activity.BaseVmActivity
import com.alberio.common.base.BaseRecyclerViewActivity
import com.alberio.component.mine.R
import com.alberio.component.mine.adapter.tools.JobNumberAdapterItem
import com.alberio.component.mine.databinding.MineActivityJobNumberManageBinding
import com.alberio.component.mine.model.JobNumberModel
import com.alberio.component.mine.viewmodel.MineViewModel

/**
 * 工号管理
 */
@Route(path = "/mine/job_number_manage")
class JobNumberManageActivity :
    BaseRecyclerViewActivity<MineViewModel, MineActivityJobNumberManageBinding>() {
    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
        initStatusBar()
        // ++startPage changes the activity's field before the call. For example, once page 1 is
        // shown, load-more requests page 2 after a 100 ms postDelay.
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(100) {
                loadJobNumbers(this@JobNumberManageActivity, ++startPage)
            }
        }
        // Refresh restarts from page 1, so loadJobNumbers clears the existing rows.
        adapter.dslAdapterStatusItem.onRefresh = {
            startPage = 1
            loadJobNumbers(this@JobNumberManageActivity, startPage)
        }
        this.titleBar.setCenterTitle(mContext.getString(R.string.mine_number_management))
    }

    override fun requestPageData() {
        super.requestPageData()
        startPage = 1
        // The list is cleared at once here, before the delayed load; loadJobNumbers clears it
        // again because the page is 1.
        adapter.resetData(emptyList())
        this.dslViewHolder.postDelay(200) {
            loadJobNumbers(this, startPage)
        }
    }

    override fun createViewModel(): MineViewModel {
        return MineViewModel()
    }

    override fun getLayoutId(): Int = R.layout.mine_activity_job_number_manage

    override fun onRetry() {
        requestPageData()
    }

    override fun initView() {
        requestPageData()
    }

    override fun initData() {
        setTitleBarClickListener(titleBar) {
            if (it == CommonTitleBar.leftImageEventCode) {
                finish()
            }
        }
        // The response's list may be null (it?.list), and updateJobNumberList accepts that.
        viewModel.jobNumberListLiveData.observe(this, Observer {
            setPageState(BaseVmActivity.PageState.NORMAL)
            updateJobNumberList(
                    this,
                    it?.list
            )
        })
        viewModel.stateLiveData.observe(this, Observer {

        })
    }

    companion object {

        /**
         * 请求工号列表
         */
        fun loadJobNumbers(activity: JobNumberManageActivity, startPage: Int) {
            // Only page 1 discards the existing rows; later pages are added through
            // updateJobNumberList.
            if (startPage == 1) {
                activity.adapter.resetData(emptyList())
            }
            // startPage is what updateJobNumberList reads. Every caller here passes
            // startPage, so after the reset below it still equals the requested page.
            activity.startPage = startPage
            activity.viewModel.doGetJobNumberList(activity.startPage, activity.pageSize)
            activity.startPage = activity.startPage
        }

        /**
         * 更新工号列表信息
         */
        fun updateJobNumberList(
                activity: JobNumberManageActivity, jobNumbers: List<JobNumberModel>?
        ) {
            // The header is hidden only when the first page is empty; an empty later page, for
            // example page 3 returning [], keeps it VISIBLE.
            activity.mViewDataBinding.llTitle.visibility = if (activity.startPage == 1 && (jobNumbers == null || jobNumbers.isEmpty())) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // updatePage reads activity.startPage when the response arrives, so it reflects the
            // most recently requested page.
            MediaSessionCompat.updateData(activity.adapter) { config ->
                config.updatePage = activity.startPage
                config.pageSize = activity.pageSize
                config.updateDataList = jobNumbers
                // Each row is reused or created as a JobNumberAdapterItem, and data is cast to
                // JobNumberModel, so every list element must be of that type.
                config.updateOrCreateItem = { item, data, _ ->
                    MediaSessionCompat.updateOrCreateItemByClass(JobNumberAdapterItem::class.java, item) { newItem ->
                        newItem.context = activity.mContext
                        newItem.model = data as JobNumberModel
                    }
                }
            }
        }
    }
}
