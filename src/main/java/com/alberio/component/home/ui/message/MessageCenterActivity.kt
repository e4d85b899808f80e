/*
 * Shows a paged list of messages that refreshes to page one when the view opens, on
 * pull-to-refresh and on retry, and asks for the next page when load-more fires. Requests go
 * through the view model. Its list LiveData merges each result into the adapter at the current
 * page. Its state LiveData either empties the list on page one or rolls the page counter back.
 */
package com.alberio.component.home.ui.message

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.data.UpdateDataConfig
import com.alberio.base.activity.BaseVmActivity
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseRecyclerViewActivity
import com.alberio.component.home.R
import com.alberio.component.home.adapter.HomeMessageAdapterItem
import com.alberio.component.home.adapter.MessageAdapterEmptyStatusItem
import com.alberio.component.home.databinding.HomeActivityMessageCenterBinding
import com.alberio.component.home.model.HomeMessageModel
import com.alberio.component.home.viewmodel.HomeViewModel
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toNone

/**
 * 消息中心
 */
class MessageCenterActivity : BaseRecyclerViewActivity<HomeViewModel, HomeActivityMessageCenterBinding>() {

    /**
     * Sets the gray background and the title, installs the empty-status item and wires load-more
     * and status refresh to loadMessages.
     */
    override fun initParams(bundle: Bundle?) {
        super.initParams(bundle)
        initStatusBar()
        parentView?.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                com.alberio.common.R.color.colorCommonGrayBackground
            )
        )
        titleBar.setCenterTitle(mContext.getString(R.string.home_message_center_title))
        adapter.dslAdapterStatusItem = MessageAdapterEmptyStatusItem()
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(100) {
                // The pre-increment makes the counter name the page being asked for: after page 2
                // it becomes 3, and page 3 is fetched.
                loadMessages(++startPage)
            }
        }
        // A refresh from the empty-status item restarts paging at page one.
        adapter.dslAdapterStatusItem.onRefresh = {
            startPage = 1
            loadMessages(1)
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        startPage = 1
        // Clears the list at once, then waits 200 ms before fetching page one.
        adapter.resetData(emptyList())
        dslViewHolder.postDelay(200) {
            loadMessages(startPage)
        }
    }

    override fun createViewModel(): BaseViewModel = HomeViewModel()

    override fun getLayoutId(): Int {
        return R.layout.home_activity_message_center
    }

    /**
     * Retry runs the same full refresh.
     */
    override fun onRetry() {
        onRefresh()
    }

    /**
     * The first load happens here, so initData has nothing left to do.
     */
    override fun initView() {
        onRefresh()
    }

    override fun initData() {
    }

    override fun initEvent() {
        setTitleBarClickListener(titleBar) {
            if (it == CommonTitleBar.leftImageEventCode) {
                finish()
            }
        }
        // A successful response closes the loading dialog, returns the page to its normal state
        // and merges the list at the current page.
        viewModel.messageListLiveData.observe(this) {
            LoadingDialogUtil.dismissLoading()
            setPageState(BaseVmActivity.PageState.NORMAL)
            updateMessageList(it?.list)
        }
        viewModel.stateLiveData.observe(this) {
            LoadingDialogUtil.dismissLoading()
            // A failure on page one shows the empty status. After a later failure, a counter at 3
            // drops back to 2.
            if (page == 1) {
                adapter.toEmpty()
            } else {
                // A later page failed: step back so the next load-more asks for it again.
                startPage--
                page = startPage
            }
        }
    }

    private fun loadMessages(requestPage: Int) {
        // the first page starts from an empty list
        if (requestPage == 1) {
            adapter.resetData(emptyList())
        }
        // Both observers read page to tell page one from later pages. The shown callers always
        // pass startPage, so page still matches it after the request.
        page = requestPage
        viewModel.doGetMessageList(
            page,
            pageSize
        )
        page = startPage
    }

    private fun updateMessageList(model: List<*>?) {
        // Hides the status item before the new rows are applied.
        adapter.toNone()
        // Copies the page values into locals so the config block uses the values from the time of
        // the call.
        val updatePage = page
        val updatePageSize = pageSize
        MediaSessionCompat.updateData(adapter) { config: UpdateDataConfig ->
            config.updatePage = updatePage
            config.pageSize = updatePageSize
            config.updateDataList = model
            // Each data entry reuses or creates a HomeMessageAdapterItem, which then gets the
            // context and the entry cast to a nullable HomeMessageModel.
            config.updateOrCreateItem = { oldItem, data, _ ->
                MediaSessionCompat.updateOrCreateItemByClass(HomeMessageAdapterItem::class.java, oldItem) { newItem ->
                    val messageItem = newItem
                    messageItem.context = mContext
                    messageItem.model = data as HomeMessageModel?
                }
            }
        }
    }

    companion object
}
