/*
 * Shows the user's favourited insurance products as a paged list that can be searched by keyword.
 * A keyword change, the first load or a retry goes through requestPageData, which sets startPage
 * back to 1, clears the adapter and then calls requestPage. requestPage asks MineViewModel for the
 * favourites list using the current keyword. The fragment observes productListLiveData, and each
 * result goes through updateAdapter to build product items. keyword, startPage and page are shared
 * by these paths, so every request uses the latest search text.
 */
package com.alberio.component.mine.ui.collection

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.alberio.base.base.BaseViewModel
import com.alberio.base.fragment.BaseVmFragment
import com.alberio.common.adapter.CommonInsureProductAdapterItem
import com.alberio.common.base.BaseSearchFragment
import com.alberio.common.model.CommonCollectionModel
import com.alberio.common.model.CommonInsureProductModel
import com.alberio.component.mine.R
import com.alberio.component.mine.databinding.MineFragmentProductCollectionBinding
import com.alberio.component.mine.viewmodel.MineViewModel

class ProductCollectionFragment() : BaseSearchFragment<MineViewModel, MineFragmentProductCollectionBinding>() {

    /**
     * Holds the latest search text. A null keyword is stored as an empty string, and every list
     * request sends this value.
     */
    private var keyword = ""

    override fun createViewModel(): BaseViewModel = MineViewModel()

    override fun onSearchKeywordChanged(keyword: String?) {
        this.keyword = keyword ?: ""
        requestPageData()
    }

    override fun getLayoutId() = R.layout.mine_fragment_product_collection

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        parentView?.setBackgroundColor(
            ContextCompat.getColor(
                appContext,
                com.alberio.common.R.color.colorCommonGrayBackground
            )
        )
        // Load-more waits 100 ms, then increments startPage before requesting. With startPage at
        // 1, the next request is for page 2.
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(100) {
                requestPage(++startPage)
            }
        }

        // A refresh from the status item restarts at page 1 right away, without the 200 ms delay
        // that requestPageData uses.
        adapter.dslAdapterStatusItem.onRefresh = {
            startPage = 1
            requestPage(startPage)
        }

        // Each list result switches the page to its normal state before the items are merged into
        // the adapter.
        viewModel.productListLiveData.observe(this) {
            showPage(BaseVmFragment.PageState.NORMAL)
            updateAdapter(it?.list)
        }

        // The collection result is observed without further handling
        viewModel.collectionLiveData.observe(this) { _: CommonCollectionModel? ->
        }
        val binding = mViewDataBinding
        setEditTextChangeListener(binding.edtSearch)
    }

    override fun requestPageData() {
        super.requestPageData()
        startPage = 1
        adapter.resetData(emptyList())
        // The first page is requested 200 ms after the adapter has been cleared.
        dslViewHolder.postDelay(200) {
            requestPage(startPage)
        }
    }

    override fun loadData() {
        requestPageData()
    }

    override fun onRetry() {
        requestPageData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Clears the adapter first when page 1 is requested. page holds the requested number only
         * while the view model call is made, and is then set back to startPage.
         */
        private fun ProductCollectionFragment.requestPage(page: Int) {
            if (page == 1) {
                adapter.resetData(emptyList())
            }
            this.page = page
            viewModel.doGetProductFavoriteList(keyword)
            this.page = startPage
        }


        /**
         * Reads page and pageSize outside the update block and passes those values into the config
         * along with the new list.
         */
        private fun ProductCollectionFragment.updateAdapter(list: List<CommonInsureProductModel>?) {
            val currentPage = page
            val currentPageSize = this@updateAdapter.pageSize
            MediaSessionCompat.updateData(adapter) { config ->
                config.updatePage = currentPage
                config.pageSize = currentPageSize
                config.updateDataList = list
                config.updateOrCreateItem = { oldItem, data, _ ->
                    MediaSessionCompat.updateOrCreateItemByClass(CommonInsureProductAdapterItem::class.java, oldItem) { item ->
                        val productItem = item
                        // Gives each product item a top inset of 12 dp, converted to whole pixels.
                        productItem.itemTopInsert = MediaSessionCompat.dp2pxRounded(appContext, 12)
                        productItem.context = appContext
                        productItem.product = data as CommonInsureProductModel?
                        productItem.itemBindOverride = { itemHolder, _: Int, _, _ ->
                            val collectView = itemHolder.v(R.id.iv_collect) as ImageView?
                            if (collectView != null) {
                                // A click on the collect icon flips its selected state straight
                                // away, then sends the product id as a string with the value 1.
                                MediaSessionCompat.setOnDenyRepeatClickListener(collectView) {
                                    // Toggle the collect icon and update the product's collect state
                                    collectView.isSelected = !collectView.isSelected
                                    viewModel.doCollection(productItem.product?.id.toString(), 1)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


}
