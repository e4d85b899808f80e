/*
 * Shows a two-page team management screen: a ViewPager2 holding a team record fragment and a
 * member management fragment, kept in step with the tab layout by ViewPager2Delegate. initParams
 * builds the page list, sets the title and wires the pager and tabs, and it also registers the
 * activity on the event bus, which onDestroy undoes. A main-thread event carrying the member
 * management key moves the tabs to the second page. The title bar's left image closes the screen.
 */
package com.alberio.component.mine.ui.team

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.alberio.base.base.BaseViewModel
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.component.mine.R
import com.alberio.component.mine.databinding.MineActivityTeamManageBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/mine/team_manage")
class TeamManageActivity : BaseCommonVmDbActivity<BaseViewModel, MineActivityTeamManageBinding>() {

    companion object {
        /**
         * onMessageEvent reacts only to this key and ignores every other event key.
         */
        private const val CLICK_EVENT_MEMBER_MANAGERMENT = 333333
    }

    override fun initParams(bundle: Bundle?){
        EventBusHelper.register(this)
        initStatusBar()
        val teamRecordFragment = TeamRecordFragment()
        val memberManageFragment = MemberManageFragment()
        // The order of these adds fixes the page indices: 0 is team records and 1 is member
        // management, the index onMessageEvent selects.
        fragments.add(teamRecordFragment)
        fragments.add(memberManageFragment)
        titleBar.setCenterTitle(contextActivity.getString(R.string.mine_team_management))
        setupViewPager(viewDataBinding.viewPager, viewDataBinding.tabLayout, false)
        ViewPager2Delegate (viewDataBinding.viewPager, viewDataBinding.tabLayout)
    }

    override fun getLayoutId(): Int = R.layout.mine_activity_team_manage

    override fun onRetry() {}

    override fun initView() {}



    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        // 切换到成员管理页
        if (event?.key == CLICK_EVENT_MEMBER_MANAGERMENT) {
            viewDataBinding.tabLayout.setCurrentItem(1,true, true)
        }
    }


    override fun initData() {
        setTitleBarClickListener(titleBar) {
            if (it == CommonTitleBar.leftImageEventCode) {
                finish()
            }
        }
    }

    override fun createViewModel(): BaseViewModel  = BaseViewModel()
}
