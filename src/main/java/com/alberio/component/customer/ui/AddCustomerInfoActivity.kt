/*
 * Hosts one customer base-info fragment for entering a new customer, under a title bar whose left
 * image closes the screen. The fragment is created and added in initParams. initData, initView and
 * onRetry do nothing here.
 */
package com.alberio.component.customer.ui

import com.alberio.component.customer.databinding.CustomerActivityAddCustomerInfoBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.alberio.base.base.BaseViewModel
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.component.customer.R
import com.alberio.component.customer.viewmodel.CustomerViewModel

class AddCustomerInfoActivity : BaseCommonVmDbActivity<CustomerViewModel, CustomerActivityAddCustomerInfoBinding>() {

    /**
     * Assigned once in initParams and then read only through the non-null assertion when it is
     * added to the container.
     */
    private var baseInfoFragment: CustomerBaseInfoFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.customer_activity_add_customer_info
    }

    override fun initParams(bundle: Bundle?) {
        titleBar.setCenterTitle(mContext.getString(R.string.customer_add_customer_info))
        titleBar.setFillStatusBar(false)

        //添加普通客户基础信息Fragment
        baseInfoFragment = CustomerBaseInfoFragment.newInstance(true, "")
        // commit queues the transaction rather than running it at once, so the fragment is
        // attached after initParams returns, not during this call.
        supportFragmentManager.commit {
            add(R.id.fragment_container, baseInfoFragment!!, null)
        }
    }

    override fun initData() {
    }

    override fun initView() {

    }

    override fun onRetry() {


    }

    override fun initEvent() {
        // Only the left-image event is matched; any other title-bar action falls through the when
        // and is ignored.
        setTitleBarClickListener(titleBar) { action ->
            when (action) {
                CommonTitleBar.leftImageEventCode -> {
                    finish()
                }
            }
        }
    }

    /**
     * Supplies a new CustomerViewModel for the base activity to use as its typed view model.
     */
    override fun createViewModel(): BaseViewModel {
        return CustomerViewModel()
    }

    companion object {
        // Opens the screen for adding a new customer
        fun start(context: Context) {
            context.startActivity(Intent(context, AddCustomerInfoActivity::class.java))
        }
    }
}
