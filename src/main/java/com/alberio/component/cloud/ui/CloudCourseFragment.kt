/*
 * Hosts a ViewPager2 and a tab strip whose course, news and exam pages are chosen from the
 * permissions in the stored app config. initPage builds the fragments list, links pager and tabs,
 * and records the selected position in currentPage. An EventBus subscription uses currentPage and
 * newsFragment to reload news categories only while the news page is showing. Registration happens
 * in initPage and unregistration in onDestroy.
 */
package com.alberio.component.cloud.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.alberio.base.base.BaseViewModel
import com.alberio.common.base.BaseCommonVmDbFragment
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.helper.MMKVHelper
import com.alberio.component.cloud.R
import com.alberio.component.cloud.databinding.CloudFragmentCloudCourseBinding
import com.alberio.component.cloud.ui.course.CourseStudyFragment
import com.alberio.component.cloud.ui.examination.ExaminationCenterFragment
import com.alberio.component.cloud.ui.news.InformationFeaturesFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 云课堂fragment
 */
@Route(path = "/module_cloud_course/cloud_course")
class CloudCourseFragment : BaseCommonVmDbFragment<BaseViewModel, CloudFragmentCloudCourseBinding>() {

    /**
     * Injects route fields before delegating to the base view creation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ARouter.getInstance().inject(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Holds the exact news page instance so onMessageEvent can compare by identity; it stays null
     * when no news page is added.
     */
    private var newsFragment: InformationFeaturesFragment? = null
    override fun getLayoutId() = R.layout.cloud_fragment_cloud_course

    override fun createViewModel() = BaseViewModel()

    override fun loadData() {

    }

    override fun initPage(savedInstanceState: Bundle?) {
        EventBusHelper.register(this)
        // Clearing first keeps pages from being duplicated if initPage runs again on this
        // fragment.
        fragments.clear()
        val model = MMKVHelper.getConfigModel("key_app_config")
        // Flags add pages in the fixed order course, news, exam, so indices shift: with p_course
        // false and p_news true, news becomes index 0.
        model?.permissions?.apply {
            if (p_course) {
                fragments.add(CourseStudyFragment())
                mViewDataBinding.tvCourseTab.visibility = View.VISIBLE
            } else {
                mViewDataBinding.tvCourseTab.visibility = View.GONE
            }
            if (p_news) {
                fragments.add(InformationFeaturesFragment().apply { newsFragment = this })
                mViewDataBinding.tvNewsTab.visibility = View.VISIBLE
            } else {
                mViewDataBinding.tvNewsTab.visibility = View.GONE
            }

            if (p_exam) {
                mViewDataBinding.tvExaminationTab.visibility = View.VISIBLE
                fragments.add(ExaminationCenterFragment())
            } else {
                mViewDataBinding.tvExaminationTab.visibility = View.GONE
            }
        } ?: run {
            fragments.add(CourseStudyFragment())
            fragments.add(InformationFeaturesFragment().apply { newsFragment = this })
            fragments.add(ExaminationCenterFragment())
        }

        //初始化viewPager
        val viewPager: ViewPager2 = mViewDataBinding.viewPager

        val tabLayout: DslTabLayout = mViewDataBinding.tabLayout

        setupViewPager(viewPager, tabLayout, true)
        // Binds the tab layout to the pager so selection follows between them.
        ViewPager2Delegate(viewPager, tabLayout)

        // Tracks the visible index for the event handler; currentPage starts at 0, the pager's
        // first page.
        mViewDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        if (null == event) return
        when (event.key) {
            222222 -> {
                // getOrNull returns null instead of throwing when currentPage is past the list
                // end, and === lets only the stored news instance match.
                if (fragments.getOrNull(currentPage) === newsFragment) {
                    newsFragment?.loadCategories()
                }
            }
            else -> {

            }
        }
    }

    private var currentPage = 0

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initPage so the destroyed fragment stops receiving
        // events.
        EventBusHelper.unregister(this)
    }

    override fun onRetry() {

    }

}
