/*
 * Variant of BaseVmFragment that inflates layoutId() through data binding and places the binding
 * root inside the shared frame's content container at full size. The binding is kept in
 * mViewDataBinding. The class keeps its own view-lookup map, so getViewById and clearViewCache are
 * overridden together, and onDestroyView empties that map when the hierarchy goes away.
 */
package com.alberio.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alberio.base.R
import com.alberio.base.base.BaseViewModel
import com.github.nukc.stateview.StateView

abstract class BaseVmDbFragment<VM : BaseViewModel, V : ViewDataBinding> : BaseVmFragment<VM>() {

    lateinit var mViewDataBinding: V

    private var viewCache2: HashMap<Int, View?>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.base_fragment_base, container, false)

        val root: LinearLayout = view.findViewById(R.id.fragment_base_root)

        stateView= view.findViewById<StateView>(R.id.base_state_view)
        contentLayout = view.findViewById(R.id.fragment_base_content)

        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Uses viewLifecycleOwner, so bound LiveData stops being observed when this view is
        // destroyed.
        mViewDataBinding.setLifecycleOwner(viewLifecycleOwner)
        // Clearing first keeps the container holding only the binding root.
        contentLayout?.removeAllViews()

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        contentLayout?.addView(mViewDataBinding.root, params)

        // Gives the state view the base empty, loading and retry layouts and the onRetry hook
        // before showPage uses it.
        initStateView()

        return view
    }

    override fun clearViewCache() {
        viewCache2?.clear()
    }
    // 直接获取对应控件
    override fun getViewById(id: Int): View? {
        if (viewCache2 == null) {
            viewCache2 = HashMap()
        }
        var view = viewCache2!![id];
        // A missing id returns null without being stored, so it is searched again on the next
        // call.
        if (view == null) {
            view = getView()?.findViewById<View>(id) ?: return null
            viewCache2!![id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
