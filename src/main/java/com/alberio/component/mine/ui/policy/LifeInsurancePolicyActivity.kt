/*
 * Hosts three policy list fragments (valid, inactive and manual order management) as pages of a
 * ViewPager2 linked to a tab layout. Tapping the title bar's left image closes the page.
 */
package com.alberio.component.mine.ui.policy

import android.os.Bundle
import com.alberio.base.views.CommonTitleBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.alberio.base.base.BaseViewModel
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.component.mine.R
import com.alberio.component.mine.databinding.MineActivityLifeInsurancePolicyBinding

@Route(path = "/mine/life_insurance_policy")
class LifeInsurancePolicyActivity: BaseCommonVmDbActivity<BaseViewModel, MineActivityLifeInsurancePolicyBinding>() {

    companion object {}

    override fun createViewModel() = BaseViewModel()

    override fun initData() {}

    override fun onRetry() {

    }

    override fun initParams(bundle: Bundle?) {
        initStatusBar()

        // The pages follow the order of these adds, and all three are added before setupViewPager
        // is called.
        fragments.add(ValidPolicyFragment())
        fragments.add(InactivePolicyFragment())
        fragments.add(ManualOrderManageFragment())

        titleBar.setCenterTitle(mContext.getString(R.string.mine_life_insurance_policy))

        setupViewPager(mViewDataBinding.viewPager, mViewDataBinding.tabLayout, false)
        // The delegate links the tab layout and the pager, so selecting a tab and swiping a page
        // stay in step.
        ViewPager2Delegate(mViewDataBinding.viewPager, mViewDataBinding.tabLayout)
    }

    override fun getLayoutId(): Int = R.layout.mine_activity_life_insurance_policy


    override fun initView() {
    }

    override fun initEvent() {
        setTitleBarClickListener(titleBar) {
            // title bar action 2 closes the page
            if (it == CommonTitleBar.leftImageEventCode) {
                finish()
            }
        }
    }
}
