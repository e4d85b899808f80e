/*
 * Shows a two-page picker, with insurers on page 0 and products on page 1, in a ViewPager2 kept in
 * step with a tab layout by ViewPager2Delegate. initParams registers the activity on the event bus
 * and builds both fragments and the adapter, and onDestroy unregisters it. Swiping is off, and
 * user taps on the product tab are refused with a toast. The pager moves to products when a
 * MessageEvent with key 3002 arrives.
 */
package com.alberio.component.customer.ui.product

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.alberio.base.base.BaseViewModel
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.component.customer.R
import com.alberio.component.customer.databinding.CustomerActivityChooseProductBinding
import com.alberio.component.customer.viewmodel.CustomerViewModel
import com.hjq.toast.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChooseProductActivity : BaseCommonVmDbActivity<BaseViewModel, CustomerActivityChooseProductBinding>() {

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.customer_activity_choose_product
    }

    override fun createViewModel(): BaseViewModel {
        return CustomerViewModel()
    }

    override fun onRetry() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initParams, so the bus stops delivering events to a
        // destroyed activity.
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        if (event == null) {
            return
        }
        when (event.key) {
            3002 -> {
                // Tab and pager are both moved here because user swipes are off and user taps on
                // tab 1 are blocked in initEvent.
                viewDataBinding.tabLayout.setCurrentItem(1, true, false)
                viewDataBinding.viewPager.setCurrentItem(1, false)
            }
        }
    }

    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        EventBusHelper.register(this)
        titleBar.setCenterTitle(contextActivity.getString(R.string.customer_choose_product))
        // Insertion order sets the page indices: 0 for insurers and 1 for products, which the
        // event handler and tab callbacks rely on.
        fragments.add(InsurerListFragment.newInstance())
        fragments.add(ProductListFragment.newInstance())
        val adapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Returns the stored instances rather than building new fragments on each call.
                return fragments.get(position)
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        viewDataBinding.viewPager.apply {
            // With two pages, this keeps the page that is not showing created as well.
            offscreenPageLimit = 2
            isUserInputEnabled = false
            setAdapter(adapter)
        }
        ViewPager2Delegate(viewDataBinding.viewPager, viewDataBinding.tabLayout)
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun initEvent() {
        setTitleBarClickListener(titleBar) {
            when (it) {
                CommonTitleBar.leftImageEventCode -> {
                    finish()
                }
            }
        }
        viewDataBinding.tabLayout.configTabLayoutConfig {
            onSelectIndexChange = { fromIndex, selectIndexList, selected, fromUser ->
                val index = selectIndexList.first()
                if (fromUser && !selected && index != 1) {
                    // The second call overrides the first, so the pager always lands on page 0
                    // with no smooth scroll.
                    viewDataBinding.viewPager.setCurrentItem(index)
                    viewDataBinding.viewPager.setCurrentItem(0, false)
                }
            }
            // Returning true keeps the product tab from being selected before an insurer is chosen
            onSelectItemView = { itemView, index, selected, fromUser ->
                if (fromUser && index == 1 && selected) {
                    ToastUtils.show("请选择保险公司")
                    true
                } else {
                    false
                }
            }
        }
    }
}
