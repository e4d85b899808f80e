/*
 * Hosts the two favourites tabs in a ViewPager2: products first, courses second. initParams fills
 * fragments, sets the title, calls setupViewPager and then links the tab layout to the pager.
 * initData makes the title bar's left image close the screen.
 */
package com.alberio.component.mine.ui.collection

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.alberio.base.base.BaseViewModel
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.component.mine.R
import com.alberio.component.mine.databinding.MineActivityMyCollectionBinding

/**
 * ARouter path under which other modules open this screen.
 */
@Route(path = "/mine/my_collection")
class MyCollectionActivity : BaseCommonVmDbActivity<BaseViewModel, MineActivityMyCollectionBinding>(){

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_my_collection
    }

    override fun onRetry() {

    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun initParams(intent: Bundle?) {
        initStatusBar()

        var productFragment: ProductCollectionFragment = ProductCollectionFragment()
        var courseFragment: CourseCollectionFragment = CourseCollectionFragment()

        // Add order sets tab order: product collection first, course collection second.
        fragments.add(productFragment)
        fragments.add(courseFragment)

        titleBar.setCenterTitle(mContext.getString(R.string.mine_my_collection))


        setupViewPager(mViewDataBinding.viewPager, mViewDataBinding.tabLayout, false)

        // Links the tab layout and the pager after setupViewPager has prepared both.
        ViewPager2Delegate(mViewDataBinding.viewPager, mViewDataBinding.tabLayout)
    }

    override fun initView() {
    }

    override fun initData() {
        titleBar.apply {
            setTitleBarClickListener(this) {
                // Only the left image event finishes the activity; other title bar events are
                // ignored.
                if (it == CommonTitleBar.leftImageEventCode) {
                    finish()
                }
            }
        }
    }

   companion object{

   }

}
