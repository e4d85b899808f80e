/*
 * Hosts two tabbed child pages for one customer. It reads the customer id and name from its own
 * arguments and copies them into a fresh Bundle for a ProductConfigFragment and for a
 * MakePlanFragment. Both pages are added to the inherited fragments list in that order. Only after
 * the list is filled does it hand the pager and tab layout to setupViewPager and
 * ViewPager2Delegate, so the pages exist before the pager is set up.
 */
package com.alberio.component.customer.ui.product

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.alberio.base.base.BaseViewModel
import com.alberio.common.base.BaseCommonVmDbFragment
import com.alberio.component.customer.R
import com.alberio.component.customer.databinding.CustomerFragmentProductEquipmentBinding

/**
 * 产品配置  - 投保项目 - 投保项目方案
 */
class ProductEquipmentFragment :
    BaseCommonVmDbFragment<BaseViewModel, CustomerFragmentProductEquipmentBinding>() {

    private var customerId: String = ""
    private var customerName: String = ""

    companion object {}

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.customer_fragment_product_equipment
    }

    override fun initPage(bundle: Bundle?) {
        arguments?.apply {
            // When there are no arguments, both values stay as empty strings, and those empty
            // strings are passed on to the two child pages.
            customerId = getString("extra_customer_id'", "")
            customerName = getString("extra_customer_name", "")
        }

        val configFragment: Fragment = ProductConfigFragment()
        val configBundle = Bundle()
        configBundle.putString("extra_customer_id'", customerId)
        configBundle.putString("extra_customer_name", customerName)
        configFragment.arguments = configBundle
        fragments.add(configFragment)

        val planFragment: Fragment = MakePlanFragment()
        val planBundle = Bundle()
        planBundle.putString("extra_customer_id'", customerId)
        planBundle.putString("extra_customer_name", customerName)
        planFragment.arguments = planBundle
        fragments.add(planFragment)

        setupViewPager(mViewDataBinding.viewPager, mViewDataBinding.tabLayout, true)
        ViewPager2Delegate(
            mViewDataBinding.viewPager,
            mViewDataBinding.tabLayout
        )
    }

    override fun loadData() {
    }

    override fun onRetry() {
    }
}
