/*
 * Builds the home tab: a title bar, a banner, a shortcut grid, scrolling notices, tabbed hot
 * products, new products and recommended courses, each list backed by its own DslAdapter. initPage
 * wires views and listeners once, loadData fires four HomeViewModel requests, and initData
 * observes the resulting LiveData and re-renders the matching adapter on every emission. The
 * hot-product tabs depend on the home response: showHome rebuilds the tabs, stores the categories
 * that the tab listener indexes into, and requests the first category itself. The notice list is
 * started in showHome and stopped in onDestroyView.
 */
package com.alberio.component.home.ui

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.dsladapter.DslAdapter
import com.alberio.base.base.BaseViewModel
import com.alberio.base.fragment.BaseVmDbFragment
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.adapter.CommonRecCourseAdapterItem
import com.alberio.common.base.TitleBarClickListener
import com.alberio.common.helper.CommonTabHelper
import com.alberio.common.helper.CourseHelper
import com.alberio.common.helper.ForwardHelper
import com.alberio.common.model.ProductCategoryModel
import com.alberio.component.home.R
import com.alberio.component.home.adapter.HomeBannerImageAdapter
import com.alberio.component.home.adapter.HomeSortAdapterItem
import com.alberio.component.home.adapter.HotProductAdapterItem
import com.alberio.component.home.adapter.NewProductAdapterItem
import com.alberio.component.home.adapter.NotificationAdapter
import com.alberio.component.home.databinding.HomeFragmentHomeBinding
import com.alberio.component.home.helper.HomeTitleBarHelper
import com.alberio.component.home.helper.HomeTitleBarScrollListener
import com.alberio.component.home.model.HomeBannerModel
import com.alberio.component.home.model.HomeModel
import com.alberio.component.home.ui.message.MessageCenterActivity
import com.alberio.component.home.viewmodel.HomeViewModel
import com.alberio.component.home.views.popup.SignInSuccessPopupView
import com.lxj.xpopup.XPopup
import kotlin.jvm.internal.Ref

/**
 * 首页: the home tab of the main screen (MainActivity fetches it by route).
 */
@Route(path = "/module_home/home")
class HomeFragment : BaseVmDbFragment<HomeViewModel, HomeFragmentHomeBinding>() {

    /**
     * Each adapter lives as long as the fragment and is attached once in initPage. Observers clear
     * and refill it, so a new emission replaces the old rows instead of appending to them.
     */
    private val sortAdapter = DslAdapter()
    private val hotProductAdapter = DslAdapter()
    private val newProductAdapter = DslAdapter()
    private val studyAdapter = DslAdapter()

    /** The title bar's opacity, 0 at the top of the page, 1 once scrolled past the banner. */
    private val titleAlpha = Ref.FloatRef()

    /**
     * Tab index i maps to hotCategories[i], because showHome adds one tab per category in this
     * order. The list is empty until the first home response, so a tab event before then finds
     * nothing through getOrNull.
     */
    private var hotCategories: List<ProductCategoryModel> = emptyList()

    override fun getLayoutId(): Int = R.layout.home_fragment_home

    override fun createViewModel(): BaseViewModel = HomeViewModel()

    override fun initPage(savedInstanceState: Bundle?) {
        mViewDataBinding.run {
            // The search box opens the search screen instead of taking input here.
            titleBar.searchView?.isFocusable = false
            titleBar.searchView?.isFocusableInTouchMode = false
            HomeTitleBarHelper.applyTitleBarStyle(mContext, titleBar, 0, false)
            // Only three event codes act: the left text opens the message centre, the search box
            // opens SearchActivity, and the right text starts a check-in whose result comes back
            // through checkInLiveData. Every other code is ignored.
            titleBar.setOnTitleBarListener(TitleBarClickListener {
                when (it) {
                    CommonTitleBar.leftTextEventCode ->
                        startActivity(Intent(mContext, MessageCenterActivity::class.java))
                    CommonTitleBar.searchEventCode ->
                        startActivity(Intent(mContext, SearchActivity::class.java))
                    CommonTitleBar.rightTextEventCode -> viewModel.doCheckIn()
                    else -> {
                    }
                }
            })
            // The listener gets this fragment's titleAlpha object itself, not a copy of its value,
            // so the opacity it computes is shared through the FloatRef. It is also given the
            // result of dp2pxRounded for 150.
            scrollView.setOnScrollChangeListener(
                HomeTitleBarScrollListener(0, titleAlpha, MediaSessionCompat.dp2pxRounded(mContext, 150), mContext, titleBar)
            )
            // Pull-to-refresh reruns all four loads. The spinner stops only when homeModelLiveData
            // emits, not when the other requests finish.
            refreshLayout.setOnRefreshListener { loadData() }

            // Four shortcut cells per row.
            sortRecyclerView.layoutManager = GridLayoutManager(mContext, 4)
            sortRecyclerView.adapter = sortAdapter

            // Only the layout manager is set here; the notice adapter is created in showHome once
            // home data arrives.
            notificationLayout.rvNotification.layoutManager = LinearLayoutManager(mContext)
            notificationLayout.tvNotificationMore.setOnClickListener {
                startActivity(Intent(mContext, MessageCenterActivity::class.java))
            }

            hotProductLayout.productRecyclerView.layoutManager = LinearLayoutManager(mContext)
            hotProductLayout.productRecyclerView.adapter = hotProductAdapter
            hotProductLayout.tabLayout.configTabLayoutConfig {
                // Acts only on a user tap on a different tab. A programmatic selection such as
                // setCurrentItem in showHome, or reselecting the current tab, sends no request.
                // The first selected index picks the category: an index past the list gives null
                // and does nothing, and a category without an id is requested with an empty
                // string.
                onSelectIndexChange = { _, selectIndexList, reselect, fromUser ->
                    if (fromUser && !reselect) {
                        hotCategories.getOrNull(selectIndexList.first())?.let {
                            viewModel.doGetHotProducts(it.id ?: "")
                        }
                    }
                }
            }
            newProductsLayout.rvNewProduct.layoutManager = LinearLayoutManager(mContext)
            newProductsLayout.rvNewProduct.adapter = newProductAdapter
            studyRecommendationLayout.rvStudyRecommend.layoutManager = LinearLayoutManager(mContext)
            studyRecommendationLayout.rvStudyRecommend.adapter = studyAdapter
        }
    }

    override fun initData() {
        // finishRefresh runs on every emission, null included, so the spinner stops even when
        // there is no model to show.
        viewModel.homeModelLiveData.observe(viewLifecycleOwner) {
            mViewDataBinding.refreshLayout.finishRefresh()
            it?.let { model -> showHome(model) }
        }
        viewModel.hotProductLiveData.observe(viewLifecycleOwner) {
            // Clearing before render replaces the list. A null value or a null list leaves the
            // adapter empty.
            hotProductAdapter.clearItems()
            hotProductAdapter.render {
                it?.list?.forEach { product ->
                    MediaSessionCompat.dslItem(this, HotProductAdapterItem()) {
                        context = mContext
                        productModel = product
                        homeViewModel = viewModel
                    }
                }
            }
        }
        viewModel.newProductLiveData.observe(viewLifecycleOwner) {
            newProductAdapter.clearItems()
            newProductAdapter.render {
                it?.list?.forEach { product ->
                    MediaSessionCompat.dslItem(this, NewProductAdapterItem()) {
                        context = mContext
                        productModel = product
                    }
                }
            }
        }
        viewModel.courseRecommendLiveData.observe(viewLifecycleOwner) {
            studyAdapter.clearItems()
            studyAdapter.render {
                it?.list?.forEach { course ->
                    MediaSessionCompat.dslItem(this, CommonRecCourseAdapterItem()) {
                        context = mContext
                        courseModel = course
                        // content_type 1 or 2 opens the course at once. Any other value fetches
                        // the detail first, and the courseDetailLiveData observer then opens it.
                        itemClick = {
                            // Videos open the player; other courses load their content first.
                            if (course.content_type == 1 || course.content_type == 2) {
                                CourseHelper.openCourse(mContext, course)
                            } else {
                                viewModel.doGetCourseDetail(course.id ?: "")
                            }
                        }
                    }
                }
            }
            // Set after render whatever the content, so the end-of-page text appears even when the
            // recommendation list is empty or null.
            mViewDataBinding.noMoreDataText.visibility = View.VISIBLE
        }
        viewModel.courseDetailLiveData.observe(viewLifecycleOwner) {
            // Completes the non-video branch of the course click by opening the fetched detail.
            CourseHelper.openCourseContent(mContext, it)
        }
        viewModel.messageCountModelLiveData.observe(viewLifecycleOwner) {
            // A missing model or count counts as 0. For example, message_unread 3 selects
            // home_message_unread formatted with 3, while 0 selects the plain home_message string.
            val unread = it?.message_unread ?: 0
            mViewDataBinding.titleBar.leftTextView?.text =
                if (unread > 0) getString(R.string.home_message_unread, unread) else getString(R.string.home_message)
        }
        viewModel.checkInLiveData.observe(viewLifecycleOwner) {
            // A null result shows nothing. Otherwise each emission builds a new popup, hands it
            // the model and shows it.
            it?.let { model ->
                val popup = SignInSuccessPopupView(mContext)
                popup.checkInModel = model
                XPopup.Builder(mContext).asCustom(popup).show()
            }
        }
    }

    /** Banner, shortcut grid, notices and the hot-product tabs from the home data. */
    private fun showHome(model: HomeModel) {
        mViewDataBinding.run {
            banner.setAdapter(HomeBannerImageAdapter(model.banners))
            // The clicked item is cast to a nullable HomeBannerModel, so a null item forwards a
            // null path.
            banner.setOnBannerListener { data, _ -> ForwardHelper.forward((data as HomeBannerModel?)?.path) }

            sortAdapter.clearItems()
            sortAdapter.render {
                model.grid.forEach { grid ->
                    MediaSessionCompat.dslItem(this, HomeSortAdapterItem()) {
                        this.model = grid
                        context = mContext
                    }
                }
            }

            // A new adapter is built for each response, and the list is started only after it is
            // attached.
            notificationLayout.rvNotification.adapter = NotificationAdapter(model.notice)
            notificationLayout.rvNotification.start()

            hotCategories = model.hot_product_category
            // Old tabs are removed before new ones are added, so a refresh does not duplicate
            // tabs.
            hotProductLayout.tabLayout.removeAllViews()
            hotCategories.forEach {
                hotProductLayout.tabLayout.addView(CommonTabHelper.createTabView(mContext, it.name, 36f))
            }
            // With at least one category, the first tab is selected with notify false, so the tab
            // listener stays silent and the request is made here instead. With no categories, no
            // hot-product request is sent and the previous product list stays.
            hotCategories.firstOrNull()?.let {
                hotProductLayout.tabLayout.setCurrentItem(0, notify = false)
                viewModel.doGetHotProducts(it.id ?: "")
            }
        }
    }

    /**
     * Each of the four requests answers on its own LiveData, observed in initData.
     */
    override fun loadData() {
        viewModel.doGetHomeData()
        viewModel.doGetNewProducts()
        viewModel.doGetCourseRecommend()
        viewModel.doGetUnreadMessageCount()
    }

    override fun onRetry() {
        loadData()
    }

    override fun onDestroyView() {
        // Stops the notice list before calling the base class's onDestroyView.
        mViewDataBinding.notificationLayout.rvNotification.stop()
        super.onDestroyView()
    }
}
