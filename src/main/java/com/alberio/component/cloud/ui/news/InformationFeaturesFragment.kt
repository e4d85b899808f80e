/*
 * Shows a tabbed, paged news list: categories are fetched first and turned into tabs, then the
 * selected category's news is loaded page by page into the adapter. Results arrive through three
 * view-model LiveData streams observed in observeState. Each observer hides the loading dialog,
 * then hands its data to onCategoriesLoaded, updateNewsList or handleNewsClick. The fields page,
 * requestPage and categoryId are shared state: a tab change or refresh resets page to 1 and clears
 * the list, and load-more increments page. Tapping an item either opens its H5 URL at once or
 * requests its detail, which handleNewsClick then opens.
 */
package com.alberio.component.cloud.ui.news

import android.os.Bundle
import android.view.View
import com.angcyo.dsladapter.data.updateSingleData
import com.alberio.base.base.BaseViewModel
import com.alberio.base.fragment.BaseVmFragment
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.base.BaseRecyclerViewFragment
import com.alberio.common.helper.ArouterHelpter
import com.alberio.common.helper.CommonTabHelper
import com.alberio.common.utils.FastClickUtil
import com.alberio.component.cloud.R
import com.alberio.component.cloud.adapter.CloudNewsAdapterItem
import com.alberio.component.cloud.databinding.CloudFragmentInformationFeaturesBinding
import com.alberio.component.cloud.model.NewsCategoryRespModel
import com.alberio.component.cloud.model.NewsModel
import com.alberio.component.cloud.model.TabTypeModel
import com.alberio.component.cloud.viewmodel.CloudCourseViewModel
import com.alberio.webview.ui.CommonWebViewActivity

class InformationFeaturesFragment : BaseRecyclerViewFragment<CloudCourseViewModel, CloudFragmentInformationFeaturesBinding>() {
    /** The page a request asks for; page is the last one shown. */
    private var requestPage = 1
    private var categoryId = ""
    /**
     * Categories in the order their tabs were added, so a tab index is also an index into this
     * list.
     */
    private val tabTypes = mutableListOf<TabTypeModel>()
    override fun createViewModel(): BaseViewModel? {
        return CloudCourseViewModel()
    }

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        // load the next page
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(100L) {
                page++
                loadPage(page)
            }
        }
        // Only resets the page counter; this lambda does not itself issue a request.
        adapter.dslAdapterStatusItem.onRefresh = {
            page = 1
        }
        mViewDataBinding.knowledgeTabLayout.configTabLayoutConfig {
            onSelectIndexChange = { _, selectIndexList, _, fromUser ->
                if (fromUser) {
                    val first = selectIndexList.first()
                    if (tabTypes.isNotEmpty()) {
                        categoryId = tabTypes[first].id
                        refresh()
                    }
                }
            }
        }
    }

    /**
     * Hides the loading dialog and switches the page to its error state.
     */
    override fun dismissLoadingOnError() {
        LoadingDialogUtil.hide()
        LoadingDialogUtil.hide()
        showPage(BaseVmFragment.PageState.ERROR)
    }

    override fun dismissLoading() {
        LoadingDialogUtil.hide()
        LoadingDialogUtil.hide()
        showPage(BaseVmFragment.PageState.NORMAL)
    }

    /**
     * Clears the list at once, then after 200 ms loads page 1 of the current categoryId.
     */
    override fun refresh() {
        page = 1
        adapter.resetData(emptyList())
        dslViewHolder.postDelay(200L) {
            loadPage(page)
        }
    }

    /**
     * The parameter shadows the page field; callers pass the field's value, so requestPage holds
     * it while the request is issued.
     */
    private fun loadPage(page: Int) {
        if (page == 1) {
            adapter.resetData(emptyList())
        }
        requestPage = page
        viewModel.doGetNewsList(categoryId, requestPage, pageSize)
        // the next request starts again from the current page
        requestPage = this.page
    }

    /**
     * A null response is ignored and the current tabs are kept; otherwise the tabs are rebuilt
     * from the new list.
     */
    private fun onCategoriesLoaded(it: NewsCategoryRespModel?) {
        if (it == null) {
            return
        }
        tabTypes.clear()
        val lists = it.list
        if (!lists.isNullOrEmpty()) {
            tabTypes.addAll(lists)
        }
        if (tabTypes.isNotEmpty()) {
            val tabLayout = mViewDataBinding.knowledgeTabLayout
            tabLayout.visibility = View.VISIBLE
            if (tabTypes.isNotEmpty()) {
                tabLayout.removeAllViews()
                tabTypes.forEach {
                    val createTabView = CommonTabHelper.createTabWithMargin(appContext, it.name)
                    tabLayout.addView(createTabView)
                }
            }
            // Selects the first category as the initial one and loads its first page.
            categoryId = tabTypes.first().id
            refresh()
        } else {
            val tabLayout = mViewDataBinding.knowledgeTabLayout
            tabLayout.visibility = View.GONE
            // With no categories the tab bar is hidden and a null list is passed to the adapter.
            updateNewsList(null)
        }
    }

    private fun updateNewsList(list: List<NewsModel>?) {
        // requestPage and pageSize tell the adapter which page this data belongs to.
        adapter.updateSingleData<CloudNewsAdapterItem>(list, requestPage, pageSize) { data ->
            this.context = appContext
            newsModel = data as NewsModel?
            itemBindOverride = { itemHolder, _, _, _ ->
                itemHolder.clickItem {
                    // Taps that FastClickUtil flags as too fast are ignored. Type 1 opens h5_url
                    // directly, while types 2 and 3 first fetch the detail, which arrives in
                    // newsDetailLiveData. Any other type does nothing.
                    if (!FastClickUtil.isFastClick()) {
                        val contentType = newsModel?.content_type
                        if (contentType == 1) {
                            CommonWebViewActivity.start(appContext, "", newsModel?.h5_url)
                        } else if (contentType == 2 || contentType == 3) {
                            showLoading()
                            // A missing id is sent as an empty string.
                            viewModel.doGetNewsDetail(newsModel?.id ?: "")
                        }
                    }
                }
            }
        }
    }

    private fun handleNewsClick(it: NewsModel?) {
        if (it == null) {
            return
        }
        // Type 2 opens content as a file and passes share only when is_share is set. Type 3 opens
        // content in a web view, using the share-capable one when is_share is set.
        when (it.content_type) {
            2 -> {
                ArouterHelpter.openTbsFile(it.content, it.title, if (it.is_share) it.share else null)
            }
            3 -> {
                if (it.is_share) {
                    ArouterHelpter.openWebView(it.content, it.share)
                } else {
                    CommonWebViewActivity.start(appContext, "", it.content)
                }
            }
            else -> {}
        }
    }

    fun loadCategories() {
        // Waits 300 ms before showing the dialog and requesting categories; the result flows to
        // onCategoriesLoaded.
        dslViewHolder.postDelay(300L) {
            showLoading()
            viewModel.doGetNewsCategory()
        }
    }

    override fun observeState() {
        super.observeState()
        // Each observer is bound to this fragment's lifecycle and hides the loading dialog before
        // handling the value.
        viewModel.newsCategoryLiveData
            .observe(
                this
            ) {
                LoadingDialogUtil.hide()
                onCategoriesLoaded(it)
            }
        viewModel.newsModelLiveData
            .observe(
                this
            ) {
                LoadingDialogUtil.hide()
                updateNewsList(it?.list)
            }
        viewModel.newsDetailLiveData
            .observe(
                this
            ) {
                LoadingDialogUtil.hide()
                handleNewsClick(it)
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.cloud_fragment_information_features
    }

    /**
     * Both the first load and a retry start over from the category request.
     */
    override fun loadData() {
        loadCategories()
    }

    override fun onRetry() {
        loadCategories()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
