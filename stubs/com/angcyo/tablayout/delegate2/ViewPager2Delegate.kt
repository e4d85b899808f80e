// Stand-in for DslTabLayout's ViewPager2Delegate (not served here): only the members this app uses.
package com.angcyo.tablayout.delegate2

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout

/** Keeps a [ViewPager2] and a [DslTabLayout] on the same page: a swipe selects the tab, a tab tap turns the page. */
open class ViewPager2Delegate(val viewPager: ViewPager2, val dslTabLayout: DslTabLayout?) {

    init {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val tab = dslTabLayout ?: return
                if (tab.currentItemIndex != position) tab.setCurrentItem(position, notify = true, fromUser = false)
            }
        })
        dslTabLayout?.let { tab ->
            tab.addOnSelectListener { index, _ ->
                if (index != viewPager.currentItem) viewPager.setCurrentItem(index, false)
            }
        }
    }
}
