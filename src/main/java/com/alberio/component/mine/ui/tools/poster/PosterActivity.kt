/*
 * Shows a paged three-column grid of posters, either for a category picked from tabs or, when
 * opened with a ChoosePosterModel whose comeFrom is team management, a birthday or holiday card
 * list with single selection and a next button. initParams reads the extras, sets the title and
 * hint, and wires load-more, refresh and the selection observer; initView then asks the view model
 * either for card posters or for categories. Category results build the tabs and call
 * requestPageData, which resets to page 1 and calls loadPosterList. Poster results return through
 * posterListLiveData to updateAdapter. The companion helpers take the activity as a parameter and
 * read and write its page, startPage, categoryId and fromAction.
 */
package com.alberio.component.mine.ui.tools.poster

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.ItemSelectorHelper
import com.angcyo.dsladapter.OnItemSelectorListener
import com.angcyo.dsladapter.SelectorParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.data.updateSingleData
import com.angcyo.dsladapter.toLoading
import com.alberio.base.activity.BaseVmActivity
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.adapter.CommonAdapterEmptyStatusItem
import com.alberio.common.base.BaseRecyclerViewActivity
import com.alberio.common.ext.setOnClick
import com.alberio.common.helper.CommonTabHelper
import com.alberio.common.model.ChoosePosterModel
import com.alberio.common.utils.CardType
import com.alberio.common.utils.PosterChooseFromAction
import com.alberio.component.mine.R
import com.alberio.component.mine.adapter.PosterAdapterLoadStatusItem
import com.alberio.component.mine.adapter.tools.PosterAdapterItem
import com.alberio.component.mine.databinding.MineActivityPosterBinding
import com.alberio.component.mine.model.PosterCategoryModel
import com.alberio.component.mine.model.PosterModel
import com.alberio.component.mine.viewmodel.MineViewModel
import com.hjq.toast.ToastUtils

@Route(path = "/mine/poster_list")
class PosterActivity : BaseRecyclerViewActivity<MineViewModel, MineActivityPosterBinding>() {


    /**
     * Read from the "extra_choose_poster" extra; when non-null it enables the single-selection
     * observer and is passed on to PosterDetailActivity or PosterShareActivity.
     */
    private var choosePoster: ChoosePosterModel? = null

    /**
     * The poster reported by the selection observer; stays null until a card is picked, and tvNext
     * refuses to continue while it is null.
     */
    private var selectedPoster: PosterModel? = null

    /**
     * Set in initView: true only for the team-management source. It makes item clicks toggle
     * selection instead of opening a screen, and it becomes each item's checked flag.
     */
    private var multiSelect = false

    //    海报分类
    private val categories = mutableListOf<PosterCategoryModel>()


    /**
     * Id of the current tab, sent to doGetPosterList; empty until categories arrive, then the
     * first category's id, then whichever tab the user picks.
     */
    private var categoryId: String = ""

    //来源动作
    private var fromAction = PosterChooseFromAction.ACTION_DEFAULT

    override fun initParams(bundle: Bundle?) {
        super.initParams(bundle)
        super.initStatusBar()

        intent.extras?.let {
            val posterModel = it.getSerializable("extra_choose_poster")
            // Safe cast: an extra of any other type leaves choosePoster null, so fromAction falls
            // back to ACTION_DEFAULT.
            choosePoster = posterModel as? ChoosePosterModel
            //来源动作
            fromAction =
                choosePoster?.comeFrom ?: PosterChooseFromAction.ACTION_DEFAULT

        }

        mTitleBar.setCenterTitle(mContextActivity.getString(R.string.mine_poster))

        choosePoster?.let { posterModel ->
            when (posterModel.comeFrom) {
                // The card-picking mode hides the category tabs and shows the hint text and the
                // next button instead.
                PosterChooseFromAction.ACTION_TEAM_MANAGE -> {
                    mTitleBar.setCenterTitle("选择贺卡")
                    mViewDataBinding.tabLayout.visibility = View.GONE
                    mViewDataBinding.tvChoosePoster.visibility = View.VISIBLE
                    mViewDataBinding.tvNext.visibility = View.VISIBLE


                    // The hint is HTML built as part1, then the selectedMembers count in an orange
                    // font tag, then part3 for holiday cards or part2 for birthday cards; other
                    // card types leave the hint unset.
                    when (posterModel.cardType) {
                        CardType.TYPE_HOLIDAY_CARD -> {
                            mViewDataBinding.tvChoosePoster.text =
                                Html.fromHtml(StringBuilder()
                                    .append(mContextActivity?.getString(R.string.mine_choose_poster_hint_part1))
                                    .append("<font color='#FA6B01'>")
                                    .append("${posterModel.selectedMembers?.size ?: null}")
                                    .append("</font>")
                                    .append(mContextActivity.getString(R.string.mine_choose_poster_hint_part3))
                                    .toString())
                        }
                        CardType.TYPE_BIRTHDAY_CARD -> {
                            mViewDataBinding.tvChoosePoster.text = Html.fromHtml(
                                StringBuilder()
                                    .append(mContextActivity?.getString(R.string.mine_choose_poster_hint_part1))
                                    .append("<font color='#FA6B01'>")
                                    .append("${posterModel.selectedMembers?.size ?: null}")
                                    .append("</font>")
                                    .append(mContextActivity.getString(R.string.mine_choose_poster_hint_part2))
                                    .toString()
                            )
                        }
                        else -> {
                        }
                    }
                }
                else -> {
                }
            }

        }

        // Starts as a three-column grid; updateAdapter swaps in a linear layout for an empty first
        // page and restores the grid when data arrives.
        recyclerView.layoutManager = GridLayoutManager(mContextActivity, 3)
        recyclerView?.setBackgroundColor(
            ContextCompat.getColor(
                mContextActivity,
                R.color.colorWhite
            )
        )

        // startPage is incremented before the call, so after page 1 the next load-more requests
        // page 2, after a 100 ms delay.
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(100) {
                loadPosterList(this, ++this.startPage)
            }
        }

        // Refresh only resets the counter to 1; it does not issue a request itself.
        adapter.dslAdapterStatusItem.onRefresh = {
            startPage = 1
        }

        choosePoster?.let {
            // The selection observer is registered only when a ChoosePosterModel was passed in.
            adapter.itemSelectorHelper.observer(object : OnItemSelectorListener {
                override fun onSelectorItemChange(
                    selectorItems: MutableList<DslAdapterItem>,
                    selectorIndexList: MutableList<Int>,
                    fromSelector: Boolean,
                    selectorParams: SelectorParams
                ) {
                    super.onSelectorItemChange(selectorItems, selectorIndexList, fromSelector, selectorParams)
                    try {
                        if (selectorItems.isEmpty()) {
                            selectedPoster = null
                        } else {
                            // The loop keeps the last selected item's data; under the single model
                            // set below this is the one selected poster, and a failed PosterModel
                            // cast is caught and only printed.
                            selectorItems.forEach { item ->
                                selectedPoster = item.itemData as PosterModel
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                override fun onSelectorLimit(startIndex: Int, endIndex: Int) {
                    super.onSelectorLimit(startIndex, endIndex)
                }
            })

            adapter.itemSelectorHelper.selectorModel = ItemSelectorHelper.MODEL_SINGLE
        }

    }

    override fun hideLoadingDialog() {
        LoadingDialogUtil.dismiss()
        LoadingDialogUtil.dismiss()
    }

    /**
     * Resets paging to 1, installs the poster load-status item and shows loading, then after 200
     * ms loads page 1, which also clears the current adapter data.
     */
    override fun requestPageData() {
        super.requestPageData()
        startPage = 1
        adapter.dslAdapterStatusItem = PosterAdapterLoadStatusItem()
        adapter.toLoading()
        dslViewHolder.postDelay(200) {
            loadPosterList(this, startPage)
        }
    }

    /**
     * Maps the card type to a name query for doGetPosterListByName using the current page and
     * pageSize; any other card type, or a null choosePoster, sends no request.
     */
    private fun loadCardPosters() {
        choosePoster?.let {
            var cardType = ""
            when (it.cardType) {
                CardType.TYPE_BIRTHDAY_CARD -> {
                    cardType = "生日"
                    mViewModel.doGetPosterListByName(cardType, page, pageSize)
                }

                CardType.TYPE_HOLIDAY_CARD -> {
                    cardType = "节日"
                    //图片接口
                    mViewModel.doGetPosterListByName(cardType, page, pageSize)
                }
                else -> {

                }
            }
        }
    }

    override fun createViewModel(): BaseViewModel {
        return MineViewModel()
    }

    /**
     * Returns before any request when there is no network; pageSize must be set to 20 before the
     * first request reads it. The card path skips categories and loads directly.
     */
    override fun initView() {
        if (this.showErrorIfNoNetwork()) return
        pageSize = 20
        multiSelect = when (fromAction) {
            PosterChooseFromAction.ACTION_TEAM_MANAGE -> {
                //选择贺卡
                loadCardPosters()
                true
            }
            else -> {
                mViewModel.doGetPosterCategory()
                false
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_poster
    }

    /**
     * Retry repeats the whole initial load, including the network check.
     */
    override fun onRetry() {
        initView()
    }

    override fun initData() {
    }

    override fun observeState() {
        super.observeState()
//        贺卡分类
        mViewModel.posterCategoryLiveData.observe(this, {
            setPageState(BaseVmActivity.PageState.NORMAL)
            categories.clear()
            with(mViewDataBinding.tabLayout) {
                // A null result counts as empty; tab views are only replaced when there is at
                // least one category, so an empty result leaves the old tabs in place.
                categories.addAll(it ?: mutableListOf())
                if (categories.isNotEmpty()) {
                    removeAllViews()
                    itemAutoEquWidth = false
                    itemIsEquWidth = false
                    categories.forEach {
                        addView(
                            CommonTabHelper.createTabView(
                                mContextActivity,
                                it.name,
                                50f
                            )
                        )
                    }
                }
                // The first category becomes the default selection, so the reload below shows its
                // posters.
                if (categories.size > 0) {
                    categoryId = categories[0].id
                }
                //刷新当前的
                requestPageData()
            }
        })

        // Dismisses any tab-switch dialog; a null response leaves the adapter unchanged.
        mViewModel.posterListLiveData.observe(this, {
            LoadingDialogUtil.dismiss()
            setPageState(BaseVmActivity.PageState.NORMAL)
            if (it != null) {
                updateAdapter(this, it.list)
            }
        })
    }

    override fun initEvent() {
        setTitleBarClickListener(mTitleBar) {
            when (it) {
                CommonTitleBar.leftImageEventCode -> {
                    finish()
                }
            }
        }
        // Only a user tap on a different tab reloads; reselecting or programmatic changes are
        // ignored. categories[index] relies on the tabs having been added in the same order as
        // categories.
        mViewDataBinding.tabLayout?.configTabLayoutConfig {
            this.onSelectIndexChange = { _, selectIndexList, reselect, fromUser ->
                val index = selectIndexList.first()
                if (fromUser && !reselect) {
                    categoryId = categories[index].id
                    LoadingDialogUtil.show(activity)
                    requestPageData()
                }
            }
        }

        // Continues only once a card is selected, opening the detail screen with both the choice
        // context and the selected poster.
        mViewDataBinding.tvNext.setOnClick {
            when (selectedPoster) {
                null -> {
                    ToastUtils.show("请选择贺卡")
                }
                else -> {
                    PosterDetailActivity.start(
                        mContextActivity,
                        choosePoster,
                        selectedPoster
                    )
                    // Finishes this screen so going back from the detail screen skips the picker.
                    finish()
                }
            }
        }
    }

    companion object {

        /**
         * A startPage of 1 clears the adapter first, so a fresh category or refresh never mixes
         * with old items.
         */
        private fun loadPosterList(activity: PosterActivity, startPage: Int) {
            if (startPage == 1) {
                activity.adapter?.resetData(emptyList())
            }
            // page is set to the requested page for the request calls below, then set to the
            // activity's startPage; both callers pass that same value, so page stays equal to it
            // for updateAdapter.
            activity.page = startPage
            when (activity.fromAction) {
                PosterChooseFromAction.ACTION_TEAM_MANAGE -> {
                    activity.loadCardPosters()
                }
                else -> activity.mViewModel.doGetPosterList(
                    activity.categoryId,
                    activity.page,
                    activity.pageSize
                )
            }
            activity.page = activity.startPage
        }


        //更新数据
        private fun updateAdapter(
            activity: PosterActivity,
            list: List<PosterModel>?
        ) {
            // An empty first page shows the empty-status item and a linear layout, so that item
            // sits in a single column rather than one grid cell.
            if (activity.page == 1 && (list == null || list.isEmpty())) {
                activity.adapter?.dslAdapterStatusItem = CommonAdapterEmptyStatusItem()
                activity.recyclerView.layoutManager =
                    LinearLayoutManager(activity.mContextActivity)
            } else {
                val layoutManager = activity.recyclerView.layoutManager
                // Any non-empty page restores the three-column grid if the empty state had
                // replaced it; an empty later page leaves the layout alone.
                if (list != null && list.isNotEmpty()) {
                    if (layoutManager !is GridLayoutManager) {
                        activity.recyclerView.layoutManager = GridLayoutManager(
                            activity.mContextActivity,
                            3
                        )
                    }
                }
            }


            // The page number and size tell the paging update which page this list belongs to.
            activity.adapter.updateData {
                updatePage = activity.page
                pageSize = activity.pageSize
                updateDataList = list
                // Each poster reuses or creates a PosterAdapterItem and gets the context, model
                // and checked flag.
                updateOrCreateItem = { item, data, _ ->
                updateOrCreateItemByClass(
                    PosterAdapterItem::class.java,
                    item
                ) {
                    this.context = activity.mContextActivity
                    this.posterModel = data as PosterModel?
                    this.checked = activity.multiSelect

                    // The click behaviour is decided at bind time from multiSelect and fromAction.
                    this.itemBindOverride = { itemHolder, _, adapterItem, _ ->
                        val posterModel = this.posterModel
                        if (activity.multiSelect) {
                            // In card-picking mode a click flips the item's selection, which the
                            // observer in initParams turns into selectedPoster.
                            itemHolder.clickItem {
                                adapterItem.updateItemSelector(!adapterItem.itemIsSelected)
                            }
                        } else {
                            itemHolder.clickItem {
                                when {
                                    // Any other source opens PosterDetailActivity with only the
                                    // poster; the customer-center source opens PosterShareActivity
                                    // and also passes choosePoster.
                                    activity.fromAction !== PosterChooseFromAction.ACTION_CUSTOMER_CENTER -> {
                                        val context: Context = activity.mContextActivity
                                        val intent = Intent(context, PosterDetailActivity::class.java)
                                        val bundle = Bundle()
                                        bundle.putSerializable("extra_poster_model", posterModel)
                                        intent.putExtras(bundle)
                                        context.startActivity(intent)
                                    }
                                    else -> {
                                        val context: Context = activity.mContextActivity
                                        val intent = Intent(context, PosterShareActivity::class.java)
                                        val bundle = Bundle()
                                        bundle.putSerializable("extra_choose_poster", activity.choosePoster)
                                        bundle.putSerializable("extra_poster_model", posterModel)
                                        intent.putExtras(bundle)
                                        context.startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            }
        }
    }

}
