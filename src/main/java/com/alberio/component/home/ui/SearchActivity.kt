/*
 * Search screen whose query box lives in the title bar. onSearchKeywordChanged trims the text and
 * either clears the list or asks HomeViewModel to search. Results arriving on
 * allSearchDataLiveData are filtered and rendered as SearchListAdapterItem rows in a DslAdapter,
 * each given the current keyword. Result items are delivered back as EventBus messages with key
 * 1005. These either forward by path or fetch course detail, which is then opened. The activity
 * registers with EventBus in initParams and unregisters in onDestroy.
 */
package com.alberio.component.home.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.dslItem
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toNone
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.adapter.MySearchAdapterStatusItem
import com.alberio.common.base.BaseSearchVmDbActivity
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.CourseHelper
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.helper.ForwardHelper
import com.alberio.component.home.R
import com.alberio.component.home.adapter.SearchListAdapterItem
import com.alberio.component.home.databinding.HomeActivitySearchBinding
import com.alberio.component.home.model.HomeSearchResultModel
import com.alberio.component.home.model.SearchResultItemModel
import com.alberio.component.home.viewmodel.HomeViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * 描述：搜索页面
 **/

class SearchActivity : BaseSearchVmDbActivity<HomeViewModel, HomeActivitySearchBinding>() {

    /**
     * Trimmed query, set before each search request so rows rendered afterwards receive the latest
     * keyword.
     */
    var keyword: String? = null

    private val adapter: DslAdapter = DslAdapter()

    init {
        // Set at construction, before any toEmpty/toNone call, so those status changes use the
        // custom search status item.
        adapter.dslAdapterStatusItem = MySearchAdapterStatusItem()
    }

    override fun getLayoutId(): Int {
        return R.layout.home_activity_search
    }

    override fun createViewModel(): BaseViewModel {
        return HomeViewModel()
    }

    override fun initParams(bundle: Bundle?) {
        // Paired with the unregister in onDestroy; without it onMessageEvent is never called.
        EventBusHelper.register(this)

        initStatusBar()
        titleBar.setCenterType(CommonTitleBar.secondaryCode)
        // The title bar search view is made focusable so it can take typing.
        titleBar.searchView?.run {
            this.isFocusable = true
            this.isFocusableInTouchMode = true
        }
        // The back button is hidden; the right "取消" text takes over closing the screen (see
        // initData).
        titleBar.leftButton?.visibility = View.GONE
        titleBar.showRightText()
        titleBar.setRightText("取消")
        titleBar.setRightTextSize(14)
        titleBar.setRightTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.colorCommonBlue
            )
        )
        titleBar.setRightType(CommonTitleBar.primaryCode)
        titleBar.setSearchMargins(15f, 5f)
        titleBar.setCenterSearchViewBackground(R.drawable.common_shape_titlebar_search_gray_bg)

        mViewDataBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The adapter is attached once here and reused; later searches only re-render its items.
        mViewDataBinding.recyclerView.adapter = adapter
    }

    override fun initView() {

    }

    override fun initData() {
        setTitleBarClickListener(titleBar) {
            when (it) {
                CommonTitleBar.rightTextEventCode -> finish()
                else -> {
                }
            }
        }

        titleBar.searchView?.setEditTextChangeListener()

        // Every emission re-renders the whole list.
        viewModel.allSearchDataLiveData.observe(this, Observer { data ->
            updateSearchList(data)
        })
        // Closes the dialog opened in onMessageEvent, then opens the fetched course.
        viewModel.courseDetailLiveData.observe(this, Observer {
            LoadingDialogUtil.hide()
            CourseHelper.openCourseContent(mContext, it)
        })
        // Any state emission hides the dialog, so a failed course-detail request does not leave it
        // showing.
        viewModel.stateLiveData.observe(this, Observer {
            LoadingDialogUtil.hide()
        })
    }

    /**
     * Runs on the main thread because it shows a dialog and starts navigation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        // Only key 1005 carrying a SearchResultItemModel is handled; anything else is ignored.
        if (event?.key == 1005) {
            if (event.message is SearchResultItemModel) {
                (event.message as SearchResultItemModel).run {
                    // Any content_type other than 5 is opened by its path; type 5 needs course
                    // detail first, and a null id is sent as an empty string.
                    if (this.content_type != 5) {
                        ForwardHelper.forward(this.path)
                        return@run
                    }
                    showLoadingDialog()
                    viewModel.doGetCourseDetail(this.id ?: "")
                }
            }
        }
    }

    override fun onRetry() {

    }

    override fun onSearchKeywordChanged(keyword: String?) {
        super.onSearchKeywordChanged(keyword)
        // Trimming makes whitespace-only input count as empty, e.g. "  " becomes "" and clears the
        // list.
        this.keyword = keyword?.trim()
        // An empty box clears the results; any other text asks the server.
        if (this.keyword.isNullOrEmpty()) {
            updateSearchList(null)
        } else {
            // The !! cannot fail here, since the branch above handles null and empty.
            viewModel.doSearch(this.keyword!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    companion object

    /**
     * Drops groups whose item list is null or empty. For example, groups A with two items and B
     * with none render only A.
     */
    private fun updateSearchList(data: List<HomeSearchResultModel>?) {
        val newData = data?.filter {
            !it.item.isNullOrEmpty()
        }

        // True when data was null or nothing survived the filter. The empty status is shown and
        // the previous rows are not cleared.
        if (newData?.isEmpty() != false) {
            //没有数据的时候，才接收搜索数据
            adapter.toEmpty()
            return
        }
        // The status view is removed and old rows are cleared, so results from an earlier keyword
        // never mix with new ones.
        adapter.toNone()
        adapter.clearItems()

        // One row per remaining group.
        adapter.render {
            newData?.forEach { model ->
                dslItem(SearchListAdapterItem()) {
                    this.searchResultModel = model
                    this.context = mContext
                    this.keyword = this@SearchActivity.keyword
                }
            }
        }
    }
}
