/*
 * Hosts a tabbed editor for one customer. start packs the customer type, id, name and starting tab
 * into intent extras, and initParams reads them back. It then builds the tab views and a matching
 * fragment list and binds both to the pager. Tab views and fragments are added in the same order,
 * and the policy tab and its fragment are both added only for POLICY_CUSTOMER, so each tab index
 * points at the right page. Tapping the title bar's left image closes the screen.
 */
package com.alberio.component.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.alberio.base.base.BaseViewModel
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.helper.CommonTabHelper
import com.alberio.common.utils.CustomerType
import com.alberio.component.customer.R
import com.alberio.component.customer.databinding.CustomerActivityEditCustomerInfoBinding
import com.alberio.component.customer.ui.product.ProductEquipmentFragment

class EditCustomerInfoActivity :
    BaseCommonVmDbActivity<BaseViewModel, CustomerActivityEditCustomerInfoBinding>() {

    companion object {
        /**
         * Launches the screen and returns the same context it was given; defaultPosition is the
         * tab index to open, where 0 is the first tab.
         */
        fun start(
            context: Context, customerType: CustomerType, customerId: String?, customerName: String?,
            defaultPosition: Int = 0,
        ): Context {
            val intent = Intent(context, EditCustomerInfoActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("extra_customer_type", customerType)
            // This id key must match, character for character, the key read in initParams and the
            // key put into each fragment's arguments, or the id arrives empty.
            bundle.putString("extra_customer_id'", customerId)
            bundle.putString("extra_customer_name", customerName)
            bundle.putInt("extra_default_position", defaultPosition)
            intent.putExtras(bundle)
            context.startActivity(intent)
            return context
        }
    }

    /**
     * Stays null when the extra is missing or is not a CustomerType, and the policy tab is then
     * left out.
     */
    private var customerType: CustomerType? = null
    /**
     * Empty when no id extra is present, and passed as-is to every fragment.
     */
    private var customerId: String = ""

    private var defaultPosition: Int = 0

    private var customerName: String = ""

    override fun initParams(intentBundle: Bundle?) {
        // If the intent has no extras, every field keeps its default.
        this.intent.extras?.apply {
            customerType = getSerializable("extra_customer_type") as? CustomerType?
            customerId = getString("extra_customer_id'", "")
            defaultPosition = getInt("extra_default_position")
            customerName = getString("extra_customer_name", "")
        }
        titleBar.setCenterTitle(contextActivity.getString(R.string.customer_edit_customer_info))
        titleBar.setFillStatusBar(false)
        val tabLayout = viewDataBinding.tabLayout
        // Clears any existing tab views so that only the tabs added below exist, in the order
        // added.
        tabLayout.removeAllViews()
        val baseInfo =
            CommonTabHelper.createTabView(contextActivity, contextActivity.getString(R.string.customer_base_info), 50f)
        val plan =
            CommonTabHelper.createTabView(contextActivity, contextActivity.getString(R.string.customer_return_visit_plan), 50f)
        val product =
            CommonTabHelper.createTabView(contextActivity, contextActivity.getString(R.string.customer_product_equipment), 50f)
        val policy =
            CommonTabHelper.createTabView(contextActivity, contextActivity.getString(R.string.customer_policy_list), 50f)
        tabLayout.addView(baseInfo)
        tabLayout.addView(plan)
        tabLayout.addView(product)
        // The policy tab is only shown for policy customers
        if (customerType == CustomerType.POLICY_CUSTOMER) {
            tabLayout.addView(policy)
        }
        // Fragment order has to follow the tab order above (base info, plan, product, then
        // policy), because tab index and page index are matched by position.
        val baseInfoFragment = CustomerBaseInfoFragment.newInstance(false, customerId)
        val planFragment: Fragment = ReturnVisitPlanFragment().apply {
            arguments = Bundle().apply {
                putString("extra_customer_id'", customerId)
                putString("extra_customer_name", customerName)
            }
        }
        val productFragment: Fragment = ProductEquipmentFragment().apply {
            arguments = Bundle().apply {
                putString("extra_customer_id'", customerId)
                putString("extra_customer_name", customerName)
            }
        }
        val policyFragment: Fragment = PolicyListFragment().apply {
            arguments = Bundle().apply {
                putString("extra_customer_id'", customerId)
            }
        }
        fragments.add(baseInfoFragment)
        fragments.add(planFragment)
        fragments.add(productFragment)
        // Uses the same condition as the policy tab, so the fragment count equals the tab count,
        // either 3 or 4.
        if (customerType == CustomerType.POLICY_CUSTOMER) {
            fragments.add(policyFragment)
        }
        setupViewPager(viewDataBinding.viewPager, viewDataBinding.tabLayout, false)
        viewDataBinding.viewPager.let {
            // Ties the tab layout to the pager so that a selection in one follows the other.
            ViewPager2Delegate(it, viewDataBinding.tabLayout)
        }
        // Position 0 is already the starting tab, so only 1 or higher is applied, and only when it
        // is in range. For example, defaultPosition 3 for a non-policy customer with 3 fragments
        // is ignored.
        if (defaultPosition >= 1 && fragments.size > defaultPosition) {
            viewDataBinding.tabLayout.setCurrentItem(defaultPosition, true, true)
        }
    }

    override fun onRetry() {
    }

    override fun getLayoutId(): Int {
        return R.layout.customer_activity_edit_customer_info
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun initView() {
    }

    override fun initData() {
        // Only the left-image event code is handled, and it finishes the activity; any other code
        // does nothing.
        setTitleBarClickListener(titleBar) {
            when (it) {
                CommonTitleBar.Companion.leftImageEventCode -> {
                    finish()
                }
            }
        }
    }


}
