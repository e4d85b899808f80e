/*
 * Base fragment that wires a ViewPager2 to a DslTabLayout over its own fragments list and caches
 * view lookups by id. Subclasses fill fragments, then call setupViewPager; the adapter reads the
 * list on every query, so list order is page order. getViewById fills the cache lazily, and
 * onDestroyView clears it so views from a destroyed layout are not handed back.
 */
package com.alberio.common.base

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.alberio.base.base.BaseViewModel
import com.alberio.base.fragment.BaseVmDbFragment

abstract class BaseCommonVmDbFragment<VM : BaseViewModel, V : ViewDataBinding>: BaseVmDbFragment<VM, V>() {
    var fragments = ArrayList<Fragment>()

    open fun setupViewPager(viewPager: ViewPager2, tabLayout: DslTabLayout, lockUserInput: Boolean) {
        if (lockUserInput) {
            viewPager.isUserInputEnabled = false;
        }
        // Nothing is set up while the fragment has no activity.
        this.activity?.let { activity ->
            viewPager.adapter = object : FragmentStateAdapter(this@BaseCommonVmDbFragment) {
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }
            }
            tabLayout.configTabLayoutConfig {
                // Only a reselect that did not come from the user moves the pager; first() throws
                // if the selection list is empty.
                this.onSelectIndexChange = { tabLayout, selectIndexList, fromUser, reselect ->
                    val firstIndex = selectIndexList.first()
                    if (reselect && !fromUser) {
                        viewPager.setCurrentItem(firstIndex)
                        viewPager.setCurrentItem(firstIndex, false)
                    }
                }
            }
        }
    }


    private var viewCache = HashMap<Int, View?>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Misses are not cached, so an id with no view now is looked up again on the next call.
     */
    override fun getViewById(id: Int): View? {
        var view: View?
        viewCache[id].let {
            if(it == null) {
                view = this.view?.findViewById(id)
                if(view == null){
                    return null
                }else{
                    viewCache[id] = view
                }
            }else{
                view = it
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
