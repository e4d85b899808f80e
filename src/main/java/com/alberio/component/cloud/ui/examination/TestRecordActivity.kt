/*
 * Shows test records in a paged list fed by ExamViewModel. refresh, called from initView, sets
 * startPage to 1 and clears the adapter before loading the first page. The load-more item requests
 * the next page after a short delay. Each result delivered through examRecordModelLiveData goes to
 * updateSingleData together with page and pageSize, so page has to hold the requested page number
 * when the result is bound.
 */
package com.alberio.component.cloud.ui.examination

import android.os.Bundle
import com.alberio.base.views.CommonTitleBar
import com.angcyo.dsladapter.data.updateSingleData
import com.alberio.common.base.BaseRecyclerViewActivity
import com.alberio.component.cloud.R
import com.alberio.component.cloud.adapter.examination.TestRecordAdapterItem
import com.alberio.component.cloud.databinding.CloudActivityTestRecordBinding
import com.alberio.component.cloud.model.TestRecordModel
import com.alberio.component.cloud.viewmodel.ExamViewModel

class TestRecordActivity : BaseRecyclerViewActivity<ExamViewModel, CloudActivityTestRecordBinding>() {

    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
        initStatusBar()
        mTitleBar.setCenterTitle(mContext.getString(R.string.cloud_my_test_record_title))

        adapter.run {
            // The prefix increment stores the next page number in startPage before the request, so
            // after page 1 the next load asks for page 2.
            dslLoadMoreItem.onLoadMore = {
                dslViewHolder.postDelay(100) {
                    loadRecords(++startPage)
                }
            }
            // This only rewinds the counter and does not fetch anything by itself.
            dslAdapterStatusItem.onRefresh = {
                startPage = 1
            }
        }
    }

    override fun onRetry() {
    }

    override fun initData() {
        this.setTitleBarClickListener(mTitleBar) { position ->
            if (position == CommonTitleBar.leftImageEventCode) {
                finish()
            }
        }
    }

    override fun initView() {
        refresh()
    }

    override fun refresh() {
        startPage = 1
        adapter.resetData(emptyList())
        loadRecords(startPage)
    }

    override fun createViewModel() = ExamViewModel()

    override fun getLayoutId() = R.layout.cloud_activity_test_record

    override fun observeState() {
        super.observeState()
        viewModel.run {
            examRecordModelLiveData.observe(this@TestRecordActivity) {
                updateRecordList(it)
            }
        }
    }

    private fun loadRecords(startPage: Int) {
        if (startPage == 1) {
            // Page 1 clears existing items, so a fresh load replaces the list instead of appending
            // to it.
            adapter.clearItems()
        }
        page = startPage
        viewModel.run {
            doGetTestRecordList(page, pageSize, "")
        }
        // The parameter shadows the field, so this sets page back from the field; both callers
        // pass the field's current value.
        page = this.startPage
    }

    private fun TestRecordActivity.updateRecordList(list: List<TestRecordModel>) {
        adapter.updateSingleData<TestRecordAdapterItem>(list, page, pageSize) { data ->
            context = this@TestRecordActivity.mContext
            record = data as TestRecordModel?
        }
    }

    companion object
}
