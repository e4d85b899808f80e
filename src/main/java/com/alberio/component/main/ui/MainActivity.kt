/*
 * Hosts the app's bottom-navigation shell: the tabs enabled in a CommonConfigModel from the intent
 * (or all four by default) are resolved to fragments through ARouter and shown in a ViewPager2
 * that swiping cannot move. Fragments are added and menu items pruned in the same home, course,
 * customer-center, mine order, so a tab's index in the remaining menu is its page index.
 * Navigation clicks drive the pager, and page changes check the matching menu item. The course tab
 * also detects double taps and posts an event, EventBus key 111111 jumps to page 1, and a second
 * after setup an update check runs whose result may start an upgrade.
 */
package com.alberio.component.main.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alberio.base.activity.BaseVmDbActivity
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.model.CommonConfigModel
import com.alberio.common.model.CommonTabsModel
import com.alberio.common.model.CommonUpgradeModel
import com.alberio.common.utils.CommonUpdateUtil
import com.alberio.component.main.R
import com.alberio.component.main.databinding.MainActivityMainBinding
import com.alberio.component.main.viewmodel.MainViewModel
import com.xuexiang.xutil.common.ClickUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description: 主界面activity
 */
@Route(path = "/main/main_service")
class MainActivity : BaseVmDbActivity<MainViewModel, MainActivityMainBinding>() {
    /**
     * Tab configuration from the intent extras; replaced by an all-tabs default when absent, so it
     * is non-null once initParams has run.
     */
    private var config: CommonConfigModel? = null
    /**
     * Pages in display order; only fragments whose route resolved are added, so its size is the
     * page count.
     */
    private var fragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int = R.layout.main_activity_main

    override fun createViewModel(): MainViewModel? {
        return MainViewModel()
    }

    override fun initView() {}
    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        val bottomNavigationView = mViewDataBinding.navView
        bottomNavigationView.itemIconTintList = null
        // Extras may lack the key; the cast is only attempted when getSerializable returns a
        // non-null value.
        config = intent.extras?.let {
            if(it.getSerializable("commonConfigModel")!=null) it.getSerializable("commonConfigModel") as CommonConfigModel else null
        }
        // With no config passed in, every tab is enabled.
        if (config == null) config = CommonConfigModel(CommonTabsModel(true, true, true, true),"")
        config?.let {
            val tabsModel = it.tabs
            tabsModel?.let {
                if (it.home)
                    // The order of these addTab calls sets the page order; navigation() may give
                    // back a non-Fragment or null, and addTab then drops that tab's menu item.
                    addTab(ARouter.getInstance()
                        .build("/module_home/home").navigation(), R.id.navigation_home)
                if (it.course)
                    addTab(
                        ARouter.getInstance()
                            .build("/module_cloud_course/cloud_course"
                            ).navigation(), R.id.navigation_cloud_course
                    )
                if (it.custom)
                    addTab(
                        ARouter.getInstance()
                            .build("/module_customer_center/customer_center"
                            ).navigation(), R.id.navigation_customer_center
                    )
                if (it.my)
                    addTab(ARouter.getInstance()
                        .build("/module_mine/mine").navigation(), R.id.navigation_mine)
            }
        }
        config?.let {
            val tabsModel = it.tabs
            tabsModel?.let {
                // Together with addTab, this pass leaves in the menu only tabs whose fragment was
                // added, which keeps menu index equal to page index.
                if (!it.home) bottomNavigationView.menu.removeItem(R.id.navigation_home)
                if (!it.course) bottomNavigationView.menu.removeItem(R.id.navigation_cloud_course)
                if (!it.custom) bottomNavigationView.menu.removeItem(R.id.navigation_customer_center)
                if (!it.my)
                    bottomNavigationView.menu.removeItem(R.id.navigation_mine)
            }
        }
        val myViewPager = mViewDataBinding.viewPager
        // ViewPager2 rejects a limit of 0, hence the guard; a limit equal to the page count keeps
        // every page around instead of recreating it on each switch.
        if (fragments.size > 0) myViewPager.offscreenPageLimit = fragments.size
        myViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                // Positions outside 1..3 fall back to the first page; with at most four tabs,
                // positions 0 to 3 map straight to the list.
                return fragments[if (position in 1..3) position else 0]
            }
        }
        myViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Relies on page index equalling menu index, which the pruning above keeps.
                val menuItem = bottomNavigationView.menu.getItem(position)
                menuItem.isChecked = true
            }
        })
        // Swiping is off, so the page changes only through the navigation bar or setCurrentItem
        // calls.
        myViewPager.isUserInputEnabled = false
        bottomNavigationView
            .setOnNavigationItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.navigation_home -> selectTab(item)
                    R.id.navigation_cloud_course -> {
                        selectTab(item)
                        // 一秒内再次点击课程Tab视为双击
                        val view = bottomNavigationView.findViewById<View>(R.id.navigation_cloud_course)
                        val currentTimeMillis = System.currentTimeMillis()
                        val viewId = view.id
                        // The last click time and view id live in ClickUtils' shared static
                        // fields, so any other writer of those fields also affects this check.
                        val interval = currentTimeMillis - ClickUtils.sLastClickTime
                        var isDoubleClick = false
                        // Example: a tap at t=0 records time and id; a tap at 600 ms gives
                        // interval 600, a double tap, and leaves the record unchanged, so a tap at
                        // 900 ms also counts, while one at 1200 ms resets the record.
                        if (interval > 0 && interval < 1000 && viewId == ClickUtils.sLastClickViewId) {
                            isDoubleClick = true
                        } else {
                            ClickUtils.sLastClickTime = currentTimeMillis
                            ClickUtils.sLastClickViewId = viewId
                        }
                        if (isDoubleClick) {
                            // A double tap posts key 222222 on the default EventBus; the tab
                            // switch above has already happened.
                            EventBus.getDefault().post(MessageEvent("", 222222))
                        }
                    }
                    R.id.navigation_customer_center -> selectTab(item)
                    R.id.navigation_mine -> selectTab(item)
                }
                // Returning true lets the tapped item show as selected.
                true
            }
        // The update check runs one second after setup; its result comes back through
        // updateModelLiveData, observed in initData.
        bottomNavigationView.postDelayed({// 延迟一秒检查更新
            viewModel.doGetUpdate()
        }, 1000)
    }

    /**
     * Only upgrade methods 1 and 2 start an update; a null model or any other method does nothing.
     */
    private fun handleUpgrade(commonUpgradeModel: CommonUpgradeModel?) {
        if (commonUpgradeModel == null) return
        when (commonUpgradeModel.method) {
            1, 2 -> {
                commonUpgradeModel.let { it1 ->
                    CommonUpdateUtil.startUpdate(
                        contextActivity,
                        it1
                    )
                }
            }
            else -> {
            }
        }
    }

    override fun initData() {
        // Observed with the activity as lifecycle owner, so results are not delivered after it is
        // destroyed.
        viewModel.updateModelLiveData.observe(this, Observer { commonUpgradeModel ->
            handleUpgrade(commonUpgradeModel)
        })
    }
    override fun onRetry() {}

    /**
     * Delivered on the main thread; key 111111 shows page 1 without animation, which is the second
     * tab left after pruning, and other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        if (event != null) {
            if (event.key == 111111){
                mViewDataBinding.viewPager.setCurrentItem(1, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events for the
        // activity's whole lifetime.
        EventBusHelper.register(this)
        titleBar.visibility = View.GONE
    }



    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back sends the task to the background instead of finishing; with nonRoot false Android
        // does this only when this activity is the task root, and the key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /** A tab whose module isn't in this build has no route: it is left out with its menu item. */
    private fun addTab(fragment: Any?, menuId: Int) {
        if (fragment is Fragment) fragments.add(fragment) else mViewDataBinding.navView.menu.removeItem(menuId)
    }

    /** The page of a tab is its place among the tabs shown. */
    private fun selectTab(item: MenuItem) {
        val menu = mViewDataBinding.navView.menu
        // The index is the item's place in the pruned menu; items come from this menu's own
        // listener, so first finds a match.
        selectTab((0 until menu.size()).first { menu.getItem(it) == item })
    }

    private fun selectTab(index: Int) {
        // No smooth scroll, so tab switches jump straight to the page.
        mViewDataBinding.viewPager.setCurrentItem(index, false)
    }

    companion object
}
