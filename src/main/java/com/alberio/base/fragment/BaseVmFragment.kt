/*
 * Subclasses supply the layout, view model, page setup, loading and retry, and the base runs them
 * in lifecycle order. onAttach stores the host activity and onCreateView builds the frame.
 * onViewCreated then obtains the view model, calls initPage, starts observing stateLiveData and
 * calls initData. The first resume after each view creation posts loadData once, and later resumes
 * reload only when needRefresh is set. Subclasses switch the visible page with showPage, and the
 * retry button calls onRetry.
 */
package com.alberio.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alberio.base.R
import com.alberio.base.base.BaseViewModel
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.network.manager.NetState
import com.alberio.network.manager.NetworkStateManager
import com.github.nukc.stateview.StateView
import com.xuexiang.xutil.net.NetworkUtils

/**
 * Fragment base that wraps layoutId() inside a shared frame with a StateView and ties a loading
 * dialog to the view model's state.
 */
// Extends androidx's Fragment through the support-library name ARouter 1.5.2's compiler checks a
// @Route fragment against (what Jetifier would map), so routed fragments are recognised.
abstract class BaseVmFragment<VM : BaseViewModel> : android.support.v4.app.Fragment() {

    lateinit var mViewModel: VM
    /**
     * Set in onAttach; the cast throws if the host is not an AppCompatActivity.
     */
    lateinit var mActivity: AppCompatActivity
    val viewModel: VM get() = mViewModel
    val hostActivity: AppCompatActivity get() = mActivity
    // the host activity: the screens start activities and show popups with it
    val appContext: Context get() = mActivity
    /**
     * When true, every resume after the first load calls loadData again.
     */
    var needRefresh = false
    /**
     * True until the first delayed load has run; onViewCreated sets it back, so a recreated view
     * loads again.
     */
    var firstVisible = true
    var contentLayout: LinearLayout? = null

    enum class PageState {
        NORMAL,
        EMPTY,
        ERROR,
        NULL
    }
    private var viewCache: HashMap<Int, View?>? = null

    var stateView: StateView? = null;
    /**
     * Captured on first access, and it throws if first read while the fragment has no context.
     */
    val mContext: Context by lazy { context!! }

    val isNetworkDisconnected: Boolean
        get() = !NetworkUtils.a()

    /**
     * 观察界面的状态变化
     */
    @CallSuper
    open fun observeState() {
        // Uses the view's lifecycle, so the loading dialog reacts to state only while this view
        // exists.
        mViewModel.stateLiveData.observe(viewLifecycleOwner, observer)
    }

    /**
     * One shared Observer instance. For example, LOADING shows the dialog and a later SUCCESS
     * dismisses it, while EMPTY, NONE and a null state are ignored.
     */
    private val observer by lazy {
        Observer<State> {
            when (it?.code) {
                StateType.SUCCESS -> dismissLoading()
                StateType.ERROR, StateType.NETWORK_ERROR -> dismissLoadingOnError()
                StateType.LOADING -> showLoading()
                else -> {}
            }
        }
    }


    override fun onResume() {
        super.onResume()
        if (lifecycle.currentState == Lifecycle.State.STARTED) {
            if (firstVisible) {
                // The first load is posted 120 ms after resume, and the null check skips it if the
                // view was destroyed in between.
                view?.postDelayed({
                    if (view == null) return@postDelayed
                    loadData()
                    NetworkStateManager.instance.netStateLiveData.observe(viewLifecycleOwner, Observer<NetState> { s ->
                        if (!firstVisible) {
                        }
                    })
                    firstVisible = false
                }, 120)
            } else if (needRefresh) loadData()
        }
    }

    abstract fun createViewModel(): BaseViewModel?
    abstract fun initPage(savedInstanceState: Bundle?)
    open fun initData(){

    }
    abstract fun getLayoutId(): Int
    abstract fun loadData()
    abstract fun onRetry()

    open fun dismissLoadingOnError() {
        LoadingDialogUtil.dismiss()
    }
    open fun dismissLoading() {
        LoadingDialogUtil.dismiss()
    }
    fun showLoading() {
        LoadingDialogUtil.show(mActivity)
    }
    /**
     * Returns true and shows the ERROR page when NetworkUtils.a() returns false, so callers can
     * stop on true.
     */
    fun checkNetworkError():Boolean{
        if (!NetworkUtils.a()){
            showPage(PageState.ERROR)
            return true
        }
        return false
    }
    open fun clearViewCache() {
        viewCache?.clear()
    }

    // 直接获取对应控件
    open fun getViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = getView()?.findViewById<View>(id) ?: return null
            viewCache!![id] = view
        }
        return view
    }

    fun showPage(state:PageState?){
        // A null state returns without changing anything. The !! lookups need the view to exist,
        // so this must run between onCreateView and onDestroyView.
        when(state?:return){
            PageState.NORMAL->{
                stateView?.visibility=View.GONE
                getViewById(R.id.fragment_base_content)!!.visibility = View.VISIBLE
            }
            PageState.EMPTY->{
                stateView?.visibility=View.VISIBLE
                getViewById(R.id.fragment_base_content)!!.visibility = View.GONE
                stateView?.showEmpty()
            }
            PageState.ERROR->{
                getViewById(R.id.fragment_base_content)!!.visibility = View.GONE
                stateView?.visibility=View.VISIBLE
                stateView?.showRetry()
                stateView?.setOnRetryClickListener {
                    onRetry()
                }
            }
            PageState.NULL->{
                stateView?.visibility = View.GONE
                contentLayout?.visibility = View.GONE
            }
        }
    }
    fun initStateView(){
        stateView?.setEmptyResource(R.layout.base_layout_empty)
        stateView?.setLoadingResource(R.layout.base_layout_loading)
        stateView?.setRetryResource(R.layout.base_layout_error)
        stateView?.setOnRetryClickListener {
            onRetry()
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.base_fragment_base, container, false)

        val root: LinearLayout = view.findViewById(R.id.fragment_base_root)

        stateView= view.findViewById<StateView>(R.id.base_state_view)
        contentLayout = view.findViewById(R.id.fragment_base_content)

        // Inflated without a parent, so the layout's own root layout params are dropped and the
        // container's default params apply.
        val contentView = layoutInflater.inflate(getLayoutId(),null)
        contentLayout?.addView(contentView)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping cached views keeps getViewById from returning views of the destroyed hierarchy
        // once the view is recreated.
        clearViewCache()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstVisible = true
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this).get(createViewModel()!!.javaClass) as VM
        initPage(savedInstanceState)
        observeState()
        initData()
    }

}
