/*
 * Shows a paged list of organizations that can be filtered by a search keyword. Startup, retry and
 * each search-text change clear the adapter and request page 1 after a short delay. Load-more
 * requests the next page, and pull-to-refresh starts again at page 1. Results come back through
 * orgListLiveData, which closes the loading dialog, sets the page to normal and merges the list
 * into the adapter by page and pageSize.
 */
package com.alberio.component.mine.ui.tools

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.dsladapter.data.updateSingleData
import com.alberio.base.activity.BaseVmActivity
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseRecyclerViewActivity
import com.alberio.component.mine.R
import com.alberio.component.mine.adapter.tools.OrganizationAdapterItem
import com.alberio.component.mine.databinding.MineActivityOrganizationInquiryBinding
import com.alberio.component.mine.model.OrganizationModel
import com.alberio.component.mine.viewmodel.MineViewModel

@Route(path = "/mine/organization_query")
class OrganizationInquiryActivity : BaseRecyclerViewActivity<MineViewModel, MineActivityOrganizationInquiryBinding>() {

    // 搜索关键字
    private var searchName = ""

    private fun updateOrganizationList(orgList: List<OrganizationModel>?) {
        // The page passed here has already been set back to startPage by loadPage, so it matches
        // the page that was last requested.
        adapter.updateSingleData<OrganizationAdapterItem>(orgList, page, pageSize) { data ->
            model = data as OrganizationModel?
        }
    }

    override fun getLayoutId(): Int = R.layout.mine_activity_organization_inquiry

    /**
     * 创建ViewModel
     */
    override fun createViewModel(): BaseViewModel = MineViewModel()

    /**
     * Retry does a full reload starting from page 1.
     */
    override fun onRetry() {
        requestPageData()
    }

    /**
     * 初始化数据
     */
    override fun initParams(extras: Bundle?) {
        super.initParams(extras)


        initStatusBar()
        // Each load-more raises startPage before the request, so startPage keeps the highest page
        // requested so far.
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(100L) { loadPage(++startPage) }
        }

        // Resetting startPage means the next load-more asks for page 2.
        adapter.dslAdapterStatusItem.onRefresh = {
            startPage = 1
            loadPage(1)
        }

        titleBar.setCenterTitle(mContext.getString(R.string.mine_institutional_inquiry))
    }

    /**
     * 刷新
     */
    override fun requestPageData() {
        super.requestPageData()
        startPage = 1

        adapter.resetData(emptyList())

        // The adapter is cleared straight away, and the request for page 1 runs 200 ms later.
        dslViewHolder.postDelay(200L) { loadPage(startPage) }
    }


    /**
     * 加载页数据
     */
    private fun loadPage(pageIndex: Int) {
        if (pageIndex == 1) {
            adapter.resetData(emptyList())
        }
        page = pageIndex
        viewModel.doGetOrgList(searchName, page, pageSize)
        // The page is restored to startPage right after the request is sent.
        page = startPage
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        requestPageData()
    }

    override fun initEvent() {
        setTitleBarClickListener(titleBar) { position ->
            when (position) {
                CommonTitleBar.leftImageEventCode -> finish()
            }
        }

        // 获取服务组织/人员列表返回结果监听
        viewModel.orgListLiveData.observe(this) { model ->
            LoadingDialogUtil.dismissLoading()
            setPageState(BaseVmActivity.PageState.NORMAL)
            updateOrganizationList(model?.list)
        }

        // Each text change stores the new keyword and reloads from page 1.
        MediaSessionCompat.afterTextChanged(viewDataBinding.edtSearch) { text ->
            searchName = text.toString()
            requestPageData()
        }

        // Any emission here closes the loading dialog but leaves the list and page state
        // unchanged.
        viewModel.stateLiveData.observe(this) {
            LoadingDialogUtil.dismissLoading()
        }
    }
}
