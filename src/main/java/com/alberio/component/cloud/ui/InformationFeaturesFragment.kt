/*
 * Shows news grouped by category: a tab bar of categories above a paged list. loadData or onRetry
 * calls loadCategories, whose result comes back through newsCategoryLiveData into
 * updateCategoryTabs. That method rebuilds the tabs, selects the first categoryId and calls
 * onRefresh, which loads page 1. Pages come back through newsListLiveData and are bound by
 * updateNewsList. Tapping an item either opens its h5_url or requests details, which come back
 * through newsDetailLiveData into openNews.
 */
package com.alberio.component.cloud.ui

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import com.angcyo.dsladapter.data.UpdateDataConfig
import com.angcyo.tablayout.DslTabLayout
import com.alberio.base.base.BaseViewModel
import com.alberio.base.base.state.StateType
import com.alberio.base.fragment.BaseVmFragment
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.base.BaseRecyclerViewFragment
import com.alberio.common.helper.ArouterHelpter
import com.alberio.common.utils.FastClickUtil
import com.alberio.common.views.textview.CommonTabView
import com.alberio.component.cloud.R
import com.alberio.component.cloud.adapter.CloudNewsAdapterItem
import com.alberio.component.cloud.databinding.CloudFragmentInformationFeaturesBinding
import com.alberio.component.cloud.model.NewsCategoryRespModel
import com.alberio.component.cloud.model.NewsModel
import com.alberio.component.cloud.model.TabTypeModel
import com.alberio.component.cloud.viewmodel.CloudCourseViewModel
import com.alberio.webview.ui.CommonWebViewActivity
import com.xuexiang.xutil.display.DensityUtils

// 资讯专题
class InformationFeaturesFragment :
    BaseRecyclerViewFragment() {
    /**
     * Empty until categories load; loadNewsList sends it as the category to query, and tab
     * selection or updateCategoryTabs replaces it.
     */
    var categoryId = ""
    override fun createViewModel(): BaseViewModel {
        return CloudCourseViewModel()
    }
    /**
     * Holds the categories in the same order as the tab views, so a selected tab index maps
     * straight to an entry here.
     */
    var tabTypes = arrayListOf<TabTypeModel>()

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        val binding = mViewDataBinding as CloudFragmentInformationFeaturesBinding
        // nextPage is incremented before the call, so load-more asks for the page after the last
        // one requested.
        adapter.dslLoadMoreItem.onLoadMore = { dslViewHolder.postDelay(100) { loadNewsList(++nextPage) } }
        adapter.dslAdapterStatusItem.onRefresh = { onRefresh() }
        (viewModel as CloudCourseViewModel).run {

            newsCategoryLiveData.observe(this@InformationFeaturesFragment) { result ->
                LoadingDialogUtil.dismiss()
                showPageState(BaseVmFragment.PageState.NORMAL)
                updateCategoryTabs(result)
            }
            newsListLiveData.observe(
                this@InformationFeaturesFragment
            ) { result ->
                showPageState(BaseVmFragment.PageState.NORMAL)
                result?.let {
                    showNewsList(result.list)
                }
            }
            getStateLiveData().observe(this@InformationFeaturesFragment) { state ->
                LoadingDialogUtil.dismiss()
                // Only an error whose code is 111 switches to the error page; other errors only
                // close the loading dialog.
                if (state.type == StateType.ERROR && state.code == 111) {
                    showPageState(BaseVmFragment.PageState.ERROR)
                }
            }
            binding.knowledgeTabLayout.configTabLayoutConfig {
                onSelectIndexChange = { _, selectIndexList, _, selected ->
                    if (selected) {
                        val index = selectIndexList.first()
                        // Guards the index lookup when a selection change arrives before any
                        // categories are stored.
                        if (tabTypes.isNotEmpty()) {
                            categoryId = tabTypes[index].id
                            onRefresh()
                        }
                    }
                }
            }
            newsDetailLiveData.observe(this@InformationFeaturesFragment) {
                LoadingDialogUtil.dismiss()
                openNews(it)
            }
        }
    }

    /**
     * Every refresh restarts paging at 1; the list request runs after a 200 ms delay.
     */
    override fun onRefresh() {
        super.onRefresh()
        nextPage = 1
        MediaSessionCompat.H0(adapter)
        dslViewHolder.postDelay(200) { loadNewsList(nextPage) }
    }

    override val layoutId: Int
        get() = R.layout.cloud_fragment_information_features

    override fun loadData() {
        // A true result means there is no network, so categories are not requested.
        if (checkNetworkAndShowError()) {
            return
        }
        loadCategories()
    }

    override fun onRetry() {
        // loadCategories shows loading again after its 300 ms delay.
        showLoading()
        loadCategories()
    }

    private fun loadCategories() {
        dslViewHolder.postDelay(300) {
            showLoading()
            (viewModel as CloudCourseViewModel).doGetNewsCategory()
        }
    }

    // 加载新闻列表数据
    private fun loadNewsList(pageNum: Int) {
        // Page 1 clears the adapter first, so a refresh or category change does not keep the old
        // items.
        if (pageNum == 1) adapter.resetData(emptyList())
        // page briefly holds the requested number and is then set to nextPage. In both callers the
        // two are equal: a refresh gives 1 and 1, and load-more from 1 gives 2 and 2. showNewsList
        // later passes page as the page being updated.
        page = pageNum
        (viewModel as CloudCourseViewModel).doGetNewsList(categoryId, page, pageSize)
        page = nextPage
    }

    // 根据分类数据重建标签栏，无分类时直接显示空列表
    private fun updateCategoryTabs(model: NewsCategoryRespModel?) {
        // A null response leaves the current tabs and list unchanged.
        if (model == null) return
        // Clearing before adding keeps repeated loads from duplicating categories.
        tabTypes.clear()
        val result = model.list
        if (!result.isNullOrEmpty()) {
            tabTypes.addAll(result)
        }
        val binding = mViewDataBinding as CloudFragmentInformationFeaturesBinding
        if (tabTypes.isNotEmpty()) {
            binding.knowledgeTabLayout.visibility = View.VISIBLE
            if (tabTypes.isNotEmpty()) {
                // Old tab views are removed so that view index i matches tabTypes[i].
                binding.knowledgeTabLayout.removeAllViews()
                tabTypes.forEachIndexed { _, model ->
                    binding.knowledgeTabLayout.addView(
                        CommonTabView(
                            appContext
                        ).apply {
                            text = model.name
                            // -2 is WRAP_CONTENT for both width and height.
                            layoutParams = DslTabLayout.LayoutParams(
                                -2,
                                -2
                            ).apply {
                                rightMargin = DensityUtils.dp2px(appContext, 15F)
                            }
                        }
                    )
                }
            }
            // The first category becomes the default and its first page is loaded.
            var id = tabTypes.first().id
            categoryId = id
            onRefresh()
        } else {
            binding.knowledgeTabLayout.visibility = View.GONE
            // With no categories there is no categoryId to query, so the list is updated with null
            // data instead of making a request.
            updateNewsList(
                pageNum = page,
                pageSize = pageSize,
                data = null
            )
        }
    }


    private fun showNewsList(model: List<*>?) {
        updateNewsList(
            pageNum = page,
            pageSize = pageSize,
            data = model
        )
    }

    // 更新新闻列表数据
    private fun updateNewsList(pageNum: Int, pageSize: Int, data: List<*>?) {
        MediaSessionCompat.k1(adapter) { config: UpdateDataConfig ->
            config.updatePage = pageNum
            config.pageSize = pageSize
            config.updateDataList = data
            // itemData is cast with `as NewsModel`, so the data list must hold only NewsModel
            // entries, or a ClassCastException is thrown.
            config.updateOrCreateItem = { oldItem, itemData, _ ->
                MediaSessionCompat.l1(CloudNewsAdapterItem::class.java, oldItem) { item ->
                    val newsItem = item as CloudNewsAdapterItem
                    newsItem.context = appContext
                    newsItem.newsModel = itemData as NewsModel
                    newsItem.itemBindOverride = { holder, _, _, _ ->
                        holder.clickItem({
                            // Rapid repeat taps are dropped, so one tap opens one page or sends
                            // one request.
                            if (FastClickUtil.isFastClick()) return@clickItem
                            // Type 1 opens h5_url directly; types 2 and 3 first fetch details,
                            // then openNews opens them; other types do nothing.
                            when (newsItem.newsModel?.content_type) {

                                1 -> {
                                    CommonWebViewActivity.start(
                                        appContext,
                                        "",
                                        newsItem.newsModel?.h5_url
                                    )
                                }
                                2, 3 -> {
                                    showLoading()
                                    (viewModel as CloudCourseViewModel).doGetNewsDetail(newsItem.newsModel?.id ?: "")
                                }

                                else -> {}
                            }
                        })
                    }
                }
            }
        }
    }

    //跳转新闻具体页面
    private fun openNews(model: NewsModel?) {
        // Type 2 passes content to navigateToTbsFile and type 3 opens content in a web view; any
        // other type, including 1, is ignored here.
        model?.let {
            when (it.content_type) {
                2 -> {
                    ArouterHelpter.instance.navigateToTbsFile(it.content)
                }
                3 -> {
                    CommonWebViewActivity.start(
                        appContext,
                        "",
                        it.content
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Created on first lookup and cleared when the view is destroyed.
     */
    private var viewCache: HashMap<Int, View>? = null
    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun getCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        // Only views that were found are stored, so a missing id is looked up again on each call.
        if (!viewCache!!.containsKey(id)) {
            view?.findViewById<View?>(id)?.also {
                viewCache?.put(id, it)
            }
        }
        return viewCache?.get(id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops views from the destroyed hierarchy being returned after the view is
        // recreated.
        clearViewCache()
    }
}
