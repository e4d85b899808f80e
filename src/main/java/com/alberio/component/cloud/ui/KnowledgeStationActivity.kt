/*
 * Shows a paged list of knowledge-station courses, filtered by category tabs and a filter popup,
 * using CloudCourseViewModel. loadCategories requests the categories. When they arrive, the tab
 * strip is filled and the first category's id becomes selectedTypeId, which starts the first
 * onRefresh. Each load sends the selected type, the page, the page size and the popup's start
 * time, end time and course name, and knowledgeListData results are merged into the adapter by
 * page. Tapping a course either plays it or fetches its detail, which the courseDetailData
 * observer then opens.
 */
package com.alberio.component.cloud.ui

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.angcyo.dsladapter.data.updateSingleData
import com.alberio.base.activity.BaseVmActivity
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseRecyclerViewActivity
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.CourseHelper
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.adapter.CommonNewCourseAdapterItem
import com.alberio.common.model.CourseModel
import com.alberio.common.utils.FastClickUtil
import com.alberio.common.views.textview.CommonCategoryView
import com.alberio.component.cloud.R
import com.alberio.component.cloud.databinding.CloudActivityKnowledgeStationBinding
import com.alberio.component.cloud.model.TabTypeModel
import com.alberio.component.cloud.viewmodel.CloudCourseViewModel
import com.alberio.component.cloud.views.popup.CustomFilterShadowPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 说明:知识驿站
 */
class KnowledgeStationActivity : BaseRecyclerViewActivity() {

    /**
     * Categories in server order; a tab's index here matches its index in the tab layout, which
     * the tab listener and the popup both use to map between index and id.
     */
    private var tabTypeList = mutableListOf<TabTypeModel>()
    /**
     * Filter values sent with every list request; all start empty and change only through a tab
     * selection or the filter popup's button.
     */
    private var selectedTypeId = ""
    private var startTime = ""
    private var endTime = ""
    private var courseName = ""

    override fun getLayoutId(): Int {
        return R.layout.cloud_activity_knowledge_station
    }

    override fun initViews() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Paired with unregisterIfPresent in onDestroy so the EventBus subscription ends with the
        // activity.
        EventBusHelper.instance.registerIfAbsent(this)
        registerPageState()
        mTitleBar.setCenterTitle(mContext.getString(R.string.cloud_knowledge_station))
        mTitleBar.setRightText(mContext.getString(R.string.cloud_filter))
        mTitleBar.setRightTextSize(16)
        mTitleBar.setRightTextColor(ContextCompat.getColor(mContext, R.color.colorCommonBlue))
        mTitleBar.setRightType(CommonTitleBar.RIGHT_TYPE_TEXT)

        // Load-more waits one second on mDelayHandler before advancing mCurrentPage, so after page
        // 1 two load-mores request pages 2 and 3 in turn.
        mAdapter.dslLoadMoreItem.onLoadMore = {
            mDelayHandler.postDelayed(1000L) {
                mCurrentPage++
                loadPage(mCurrentPage)
            }
        }

        // Resets the page counter to 1 without issuing a request itself.
        mAdapter.dslAdapterStatusItem.onRefresh = {
            mCurrentPage = 1
        }

        MediaSessionCompat.G0(mAdapter)
    }

    /**
     * Restarts paging at page 1, so loadPage clears the adapter before the request and rows from a
     * previous category or filter do not remain.
     */
    override fun onRefresh() {
        super.onRefresh()
        mCurrentPage = 1
        MediaSessionCompat.H0(mAdapter)
        loadPage(mCurrentPage)
    }

    private fun loadPage(pageNo: Int) {
        if (pageNo == 1) {
            mAdapter.resetData(emptyList())
        }
        // mPageIndex holds the requested page for the call and is then set back to mCurrentPage;
        // updateKnowledgeList reads it later to place the returned rows.
        mPageIndex = pageNo
        (mViewModel as CloudCourseViewModel).doGetKnowledgeList(
            selectedTypeId, mPageIndex, mPageSize, startTime, endTime, courseName
        )
        mPageIndex = mCurrentPage
    }

    /**
     * Runs on the main thread; only key 2001 with a String message is handled, passing that string
     * and 2 to doUpdateCourseState, while null events and other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        if (event != null) {
            when (event.key) {
                2001 -> {
                    if (event.message is String) {
                        (mViewModel as CloudCourseViewModel).doUpdateCourseState(event.message as String, 2)
                    }
                }
            }
        }
    }

    override fun createViewModel(): BaseViewModel {
        return CloudCourseViewModel()
    }

    /**
     * The loading dialog shown here is dismissed by the knowledgeCategoryData or stateLiveData
     * observer.
     */
    override fun loadCategories() {
        showLoading()
        (mViewModel as CloudCourseViewModel).doGetKnowledgeCategory()
    }

    override fun initEvent() {

        // The left button closes the page; the right text opens the filter popup anchored to the
        // title bar.
        setOnTitleBarClickListener(mTitleBar) {
            when (it) {
                CommonTitleBar.ACTION_LEFT_BUTTON -> {
                    finish()
                }
                CommonTitleBar.ACTION_RIGHT_TEXT -> {
                    showFilterPopupView(mTitleBar)
                }
            }
        }

        (mViewModel as CloudCourseViewModel).knowledgeCategoryData.observe(this, Observer {
            LoadingDialogUtil.instance.dismissLoading()
            if (it != null) {
                // A null result only dismisses the dialog; an empty list shows the EMPTY state,
                // and no course list is requested.
                if (it.list.isNullOrEmpty()) {
                    setPageState(BaseVmActivity.PageState.EMPTY)
                } else {
                    setPageState(BaseVmActivity.PageState.NORMAL)
                    // Entries are appended, and one CommonCategoryView is added per entry, keeping
                    // view order aligned with list order.
                    tabTypeList.addAll(it.list)
                    for (tab in tabTypeList) {
                        val categoryView = CommonCategoryView(mContext)
                        categoryView.setName(tab.name)
                        (mBinding as CloudActivityKnowledgeStationBinding).tabLayout.addView(categoryView)
                    }

                    // Selecting the first category and refreshing here is what triggers the first
                    // course request.
                    if (tabTypeList.isNotEmpty()) {
                        selectedTypeId = tabTypeList.first().id
                        onRefresh()
                    }
                }
            }
        })

        (mBinding as CloudActivityKnowledgeStationBinding).tabLayout.configTabLayoutConfig {
            // Only user taps reload; selectIndexList.first() indexes tabTypeList, e.g. tapping the
            // third tab uses tabTypeList[2].id.
            onSelectIndexChange = { fromIndex, selectIndexList, reselect, fromUser ->
                if (fromUser) {
                    selectedTypeId = tabTypeList[selectIndexList.first()].id
                    onRefresh()
                }
            }
        }

        (mViewModel as CloudCourseViewModel).knowledgeListData.observe(this, Observer {
            if (it != null) {
                updateKnowledgeList(it.list)
            }
        })

        (mViewModel as CloudCourseViewModel).stateLiveData.observe(this, Observer {
            // Dismisses the loading dialog on every state emission, whichever request produced it.
            LoadingDialogUtil.instance.dismissLoading()
        })

        (mViewModel as CloudCourseViewModel).courseDetailData.observe(this, Observer {
            // Result of doGetCourseDetail from onCourseClick; the detail is handed to CourseHelper
            // to open.
            LoadingDialogUtil.instance.dismissLoading()
            CourseHelper.instance.openCourseContent(mContext, it)
        })
    }

    private fun showFilterPopupView(anchor: View) {
        // The popup receives this same tabTypeList instance and the current selectedTypeId as its
        // preselection.
        val popup = CustomFilterShadowPopupView(
            mContext,
            tabTypeList,
            mContext.getString(R.string.cloud_course_type)
        )
        XPopup.Builder(mContext).also {
            it.popupInfo.g = anchor
            it.popupInfo.G = true
            it.popupInfo.n = false
            it.popupInfo.xPopupCallback = object : SimpleCallback() {
                override fun c(popupView: BasePopupView?) {
                }

                override fun onDismiss(popupView: BasePopupView?) {
                }
            }
        }.asCustom(popup)

        popup.setBindDate(false)
        popup.setSelectedItem(selectedTypeId)
        popup.show()
        // The chosen type id and filters are applied only if the id matches a tab; otherwise the
        // selection and filters stay unchanged.
        popup.setOnButtonClickListener { type, startTime, endTime, courseName ->
            tabTypeList.forEachIndexed { index, categoryModel ->
                if (categoryModel.id == type) {
                    (mBinding as CloudActivityKnowledgeStationBinding).tabLayout.setCurrentItem(
                        index,
                        true,
                        false
                    )
                    selectedTypeId = type
                    this.courseName = courseName
                    this.startTime = startTime
                    this.endTime = endTime
                    // The reload runs 500 ms later; the tab change above goes through
                    // setCurrentItem with false as its last argument, and the tab listener reloads
                    // only when fromUser is true.
                    mDelayHandler.postDelayed(500L) {
                        onRefresh()
                    }

                    // Stops at the first matching tab.
                    return@setOnButtonClickListener
                }
            }

        }
    }

    private fun updateKnowledgeList(list: List<CourseModel>?) {
        // updateSingleData places the page's items using mPageIndex and mPageSize; each item keeps
        // its CourseModel, so its click passes that model to onCourseClick.
        mAdapter.updateSingleData<CommonNewCourseAdapterItem>(list, mPageIndex, mPageSize) { data ->
            mContext = this@KnowledgeStationActivity.mContext
            mCourseModel = data as CourseModel?

            itemBindOverride = { itemHolder, _, _, _ ->
                itemHolder.clickItem {
                    onCourseClick(mCourseModel)
                }
            }
        }
    }

    private fun onCourseClick(courseModel: CourseModel?) {
        // Rapid repeated taps are filtered out, and a null model is ignored.
        if (!FastClickUtil.isFastClick()) {
            if (courseModel != null) {

                // content_type 1 or 2 plays directly; any other value loads the detail first under
                // a loading dialog, sending a null id as an empty string.
                if (courseModel.content_type == 1 || courseModel.content_type == 2) {
                    CourseHelper.instance.playCourseVideo(mContext, courseModel)
                } else {
                    showLoading()
                    (mViewModel as CloudCourseViewModel).doGetCourseDetail(courseModel.id ?: "")
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.instance.unregisterIfPresent(this)
    }

    companion object
}
