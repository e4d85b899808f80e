/*
 * Builds the customer-center tab pages from permission flags in the app config stored in MMKV.
 * Each enabled flag makes its tab label visible and appends a customer list page tagged with a
 * CustomerType argument. The pages are then bound to the ViewPager2 and the tab layout. The title
 * bar's right text opens the add-customer screen, and its visibility follows the selected page.
 * ARouter injection runs in onCreateView before delegating to the base implementation.
 */
package com.alberio.component.customer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.alberio.common.utils.onClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.alberio.base.base.BaseViewModel
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbFragment
import com.alberio.common.helper.MMKVHelper
import com.alberio.common.utils.CustomerType
import com.alberio.component.customer.R
import com.alberio.component.customer.databinding.CustomerFragmentCustomerCenterBinding
import com.alberio.component.customer.viewmodel.CustomerViewModel

//客户中心 我的客户
@Route(path = "/module_customer_center/customer_center")
class CustomerCenterFragment : BaseCommonVmDbFragment<CustomerViewModel, CustomerFragmentCustomerCenterBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.customer_fragment_customer_center
    }

    override fun initPage(bundle: Bundle?) {

        //权限管理
        mViewDataBinding.titleBar.hideRightText()
        // If the config or its permissions are null, no pages are added and both tab labels keep
        // the visibility set by the layout.
        val commonConfigModel =
            MMKVHelper.getConfigModel("key_app_config")
        commonConfigModel?.permissions?.let {
            //保单客户开关
            if (it.p_policy_customer) {
                mViewDataBinding.tvPolicyCustomer.visibility =
                    View.VISIBLE
                // Pages are appended in check order: the policy list comes first and the normal
                // list second. With both flags on, index 0 is the policy list and index 1 is the
                // normal list.
                fragments.add(
                    CustomerListFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("CustomerType", CustomerType.POLICY_CUSTOMER)
                        }
                    }
                )
            } else {
                mViewDataBinding.tvPolicyCustomer.visibility =
                    View.GONE
            }
            //意向客户开关
            if (it.p_normal_customer) {
                mViewDataBinding.tvNormalCustomer.visibility =
                    View.VISIBLE
                fragments.add(
                    CustomerListFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("CustomerType", CustomerType.ORDINARY_CUSTOMER)
                        }
                    }
                )
                // When this normal list is the only page, the button is shown right away.
                // onPageSelected returns early for fewer than two pages, so it would never show
                // the button in that case.
                if (fragments.size == 1) {
                    mViewDataBinding.titleBar.showRightText()
                }
            } else {
                mViewDataBinding.tvNormalCustomer.visibility =
                    View.GONE
            }
        }
        //初始化标签
        mViewDataBinding.apply {
            // Runs after the permission checks so that the pager is set up with the final page
            // list.
            setupViewPager(this.viewPager, this.tabLayout, true)
        }
        //tab关联ViewPage
        ViewPager2Delegate(
            mViewDataBinding.viewPager,
            mViewDataBinding.tabLayout
        )
        //注册监听
        mViewDataBinding.titleBar.onClickListener { action ->
            when (action) {
                // Only the right-text event is handled; other title-bar actions are ignored.
                CommonTitleBar.rightTextEventCode -> {
                    AddCustomerInfoActivity.start(appContext)
                }
            }
        }
        mViewDataBinding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                    // With fewer than two pages, the visibility set in initPage is kept. For
                    // example, a lone normal list keeps its button shown on page 0.
                    if (fragments.size < 2) return
                    // With two pages, position 0 (the policy list) hides the add button and
                    // position 1 (the normal list) shows it.
                    when (currentPosition) {
                        0 -> {
                            mViewDataBinding.titleBar.hideRightText()
                        }
                        else -> {
                            mViewDataBinding.titleBar.showRightText()
                        }
                    }
                }
            })
    }

    override fun createViewModel(): BaseViewModel {
        return CustomerViewModel()
    }

    /**
     * Holds the last selected page index, starting at 0. It is updated on every page change,
     * before the size check.
     */
    var currentPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Injection happens before the base onCreateView runs, so any routed fields are filled
        // first.
        ARouter.getInstance().inject(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initData() {

    }

    override fun loadData() {

    }

    override fun onRetry() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
