/*
 * Shows the user's favourited courses as a paged, searchable list. initPage wires load-more,
 * pull-to-refresh and the LiveData observers. Each load goes through loadCollectionPage, which
 * requests favourites for searchKeyword2; the result arrives on courseListLiveData and
 * updateCourseList merges it using page and pageSize. A tap on an item goes to handleCourseClick,
 * which either opens the course at once or requests its detail, and that detail arrives on
 * courseDetailLiveData. The fragment registers on the event bus in initPage and unregisters in
 * onDestroy.
 */
package com.alberio.component.mine.ui.collection

import android.os.Bundle
import android.widget.EditText
import com.angcyo.dsladapter.data.updateSingleData
import com.alberio.base.base.BaseViewModel
import com.alberio.base.fragment.BaseVmFragment
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.adapter.CommonNewCourseAdapterItem
import com.alberio.common.base.BaseSearchFragment
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.CourseHelper
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.model.CourseModel
import com.alberio.component.mine.R
import com.alberio.component.mine.databinding.MineFragmentCourseCollectionBinding
import com.alberio.component.mine.viewmodel.MineViewModel
import com.hjq.toast.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**我的收藏-课程列表.
 */
class CourseCollectionFragment : BaseSearchFragment<MineViewModel, MineFragmentCourseCollectionBinding>() {
    /**
     * Keyword sent with every favourites request; onSearchKeywordChanged stores null as an empty
     * string.
     */
    private var searchKeyword2: String = ""

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment_course_collection
    }

    override fun createViewModel(): BaseViewModel? {
        return MineViewModel()
    }

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        EventBusHelper.register(this)

        //分页
        adapter.dslLoadMoreItem.onLoadMore = {
            postDelayedLoad()
        }
        // Refresh sets startPage back to 1 so that the next load-more asks for page 2.
        adapter.dslAdapterStatusItem.onRefresh = {
            startPage = 1

            loadCollectionPage(this, 1)
        }

        //监听
        viewModel.courseListLiveData.observe(this) {
            showPage(BaseVmFragment.PageState.NORMAL)

            updateCourseList(this, it?.list)
        }


        var editSearch: EditText = mViewDataBinding.edtSearch
        setEditTextChangeListener(editSearch)
        // Result of the detail request from handleCourseClick; the loading dialog is closed before
        // the content opens.
        viewModel.courseDetailLiveData.observe(this) {
            LoadingDialogUtil.dismiss()

            CourseHelper.openCourseContent(appContext, it)
        }
    }


    private fun postDelayedLoad() {
        // Pre-increment: with startPage at 1, the first load-more requests page 2 and leaves
        // startPage at 2.
        dslViewHolder.postDelay(100L) {
            loadCollectionPage(this, ++startPage)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent?) {
        val data = event?.message

        // Only key 2001 with a String message is handled, passing it to doCollection with 2; every
        // other event is ignored.
        when (event?.key) {
            2001 -> {
                if (data is String) {
                    viewModel.doCollection(data, 2)
                }
            }
        }
    }


    override fun requestPageData() {
        super.requestPageData()

        // Resets the page counter and clears the items, then loads page 1 after a 200 ms delay.
        startPage = 1
        adapter.clearItems()

        dslViewHolder.postDelay(200L) {
            loadCollectionPage(this, startPage)
        }
    }

    override fun loadData() {
        requestPageData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    companion object {

        /**获取收藏信息.
         * */
        private fun loadCollectionPage(fragment: CourseCollectionFragment, page: Int) {
            // Page 1 empties the adapter so a refresh or a new search does not show old items
            // alongside new ones.
            if (page == 1) {
                fragment.adapter.resetData(emptyList())
            }

            // page holds the requested number while the request is made, then is set to startPage;
            // for load-more and refresh both values are equal.
            fragment.page = page

            with(fragment) {
                viewModel.doGetCourseFavoriteList(searchKeyword2)
            }

            fragment.page = fragment.startPage
        }

        private fun updateCourseList(
            fragment: CourseCollectionFragment,
            collection: List<CourseModel>?
        ) {

            with(fragment) {
                // Places the returned list in the adapter according to page and pageSize, binding
                // each CourseModel to an item whose click goes to handleCourseClick.
                adapter.updateSingleData<CommonNewCourseAdapterItem>(collection, page, pageSize) { data ->
                    context = fragment.appContext
                    courseModel = data as CourseModel?

                    itemBindOverride = { itemHolder, _, _, _ ->
                        itemHolder.clickItem {
                            handleCourseClick(fragment, courseModel)
                        }
                    }
                }
            }

        }

        private fun handleCourseClick(fragment: CourseCollectionFragment, item: CourseModel?) {
            item?.apply {
                // A status other than 1 shows the pulled-off toast and opens nothing.
                if (status != 1) {
                    ToastUtils.show(fragment.context!!.getString(R.string.common_course_pull_of))
                    return
                }

                // Content types 1 and 2 open directly; any other type needs its detail fetched
                // first.
                if (content_type == 1 || content_type == 2) {
                    //课程播放页面
                    CourseHelper.openCourse(fragment.appContext!!, this)
                    return
                }

                //获取课程详情
                with(fragment) {
                    showLoading()
                    // A null id is sent as an empty string.
                    viewModel.doGetCourseDetail(this@apply.id ?: "")
                }

            }
        }
    }

    override fun onRetry() {
        requestPageData()
    }

    override fun onSearchKeywordChanged(keyword: String?) {
        // Any keyword change reloads from page 1 with the new keyword.
        searchKeyword2 = keyword ?: ""
        requestPageData()
    }
}
