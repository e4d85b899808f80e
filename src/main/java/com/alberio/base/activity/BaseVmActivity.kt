/*
 * Builds every screen inside a shared frame of title bar, state view and content container, then
 * hands set-up to subclass hooks. onCreate inflates the base layout and adds the subclass layout
 * into the content container through the overridden setContentView. It then obtains the view model
 * and runs initParams, observeState, initView, initEvent and initData in that order. The view
 * model's stateLiveData drives the loading dialog, while setPageState switches between content and
 * the empty or retry pages. Each instance is added to AppManager's activity stack on create and
 * removed on destroy.
 */
package com.alberio.base.activity

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alberio.base.R
import com.alberio.base.adapter.ScreenAutoAdapter
import com.alberio.base.base.BaseViewModel
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.alberio.base.manager.AppManager
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.github.nukc.stateview.StateView
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.BackgroundLibrary
import com.xuexiang.xutil.net.NetworkUtils

abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Assigned in onCreate before initParams, so every hook may use it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    /**
     *     viewDataBinding或者View
     */
    var dataBindingEnabled: Boolean = false

    /**
     *     操作roomView
     */
    lateinit var rootView: LinearLayout
    /**
     *     支持标题栏
     */
    lateinit var titleBar: CommonTitleBar
    val mTitleBar: CommonTitleBar get() = titleBar
    /**
     *     支持全局状态
     */
    lateinit var stateView: StateView
    /**
     *     数据实体view
     */
    var contentView: LinearLayout? = null
    /**
     *     当前页面的状态
     */
    enum class PageState {
        //正常
        NORMAL,
        //没有数据
        EMPTY,
        //请求出错
        ERROR,
        //空
        NULL
    }


    /**
     * Both lazies and the two getters below all return this same instance, typed either as
     * Activity or as this class.
     */
    val activity: Activity by lazy { this }
    val contextActivity: BaseVmActivity<VM> by lazy { this }
    val mContext: BaseVmActivity<VM> get() = this
    val mViewModel: VM get() = viewModel

    //-------------------------------------------------------------------------------------------//


    /**
     * 判断是否需要设置为竖屏，一般需求返回true，特殊Activity可以返回false，如视频播放等
     */
    var fixedPortrait = true

    override fun onCreate(savedInstanceState: Bundle?) {


        // Runs before super.onCreate and before any layout in this method is inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        // Read only here, so a subclass that wants free rotation must set it to false before
        // calling super.onCreate, for example in its initializer.
        if (fixedPortrait) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        ScreenAutoAdapter.adapt(this, 375f, 0, 0)
        //添加至全局的Activity栈
        AppManager.getInstance().activityStack.add(this)
        // This calls the parent implementation directly. The override below adds into contentView,
        // which is not assigned until the base layout exists.
        super.setContentView(R.layout.base_activity_base)
        // These ids must exist in base_activity_base; contentView has to be found before the
        // setContentView call below so the subclass layout lands inside the content container.
        rootView = findViewById(R.id.activity_base_root)
        titleBar = findViewById(R.id.base_title_bar)
        stateView = findViewById(R.id.base_state_view)
        contentView = findViewById(R.id.activity_base_content)
        // The empty and retry pages set here are the ones setPageState later shows through
        // showEmpty and showRetry.
        stateView.setEmptyResource(R.layout.base_layout_empty)
        stateView.setLoadingResource(R.layout.base_layout_loading)
        stateView.setRetryResource(R.layout.base_layout_error)

        val binding = dataBindingEnabled

        setContentView(getLayoutId())

        val viewModelClazz = createViewModel()

        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this).get(viewModelClazz!!.javaClass) as VM

        // The hooks run in this fixed order, so initView can rely on parsed parameters and the
        // state observer is registered before initData runs.
        initParams(savedInstanceState)

        observeState()

        initView()

        initEvent()

        initData()
    }

    /**
     * 解析参数
     */
    abstract fun initParams(savedInstanceState: Bundle?)


    abstract fun getLayoutId(): Int


    /**
     * 初始化view
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * 初始化事件
     */
    open fun initEvent() {}

    //-------------------------------------------------------------------------------------------//

    /**
     * 如果没有网络，显示出错页面
     * @return 是否无网络
     */
    fun showErrorIfNoNetwork(): Boolean {
        // When NetworkUtils.a() returns false the page switches to ERROR and true is returned;
        // otherwise the page is left unchanged and false is returned.
        return if (!NetworkUtils.a()) {
            setPageState(PageState.ERROR)
            true
        } else {
            false
        }
    }

    /**
     * 重新初始化
     */
    abstract fun onRetry()

    /** 需要修改状态栏样式，重写此方法 */
    open fun initStatusBar() {
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(true, 0.2f)
        bar.init()
    }


    //-------------------------------------------------------------------------------------------//

    /**
     * 显示一个加载动画
     */
    open fun showLoadingDialog() {
        LoadingDialogUtil.show(activity)
    }

    /**
     * 隐藏加载动画
     */
    open fun hideLoadingDialog() {
        LoadingDialogUtil.dismiss()
    }

    open fun showLoading() = showLoadingDialog()

    open fun hideLoading() = hideLoadingDialog()

    /** 页面返回状态 */
    open fun setPageState(state: PageState?) {
        // NORMAL shows only the content, EMPTY and ERROR show only the state view, NULL hides
        // both, and a null argument leaves visibility untouched.
        when (state) {
            PageState.NORMAL -> {
                stateView.visibility = View.GONE
                contentView?.visibility = View.VISIBLE
            }
            PageState.EMPTY -> {
                contentView?.visibility = View.GONE
                stateView.visibility = View.VISIBLE
                stateView.showEmpty()
            }
            PageState.ERROR -> {
                contentView?.visibility = View.GONE
                stateView.visibility = View.VISIBLE
                stateView.showRetry()
                // The listener is set again each time ERROR is entered; tapping retry ends in the
                // subclass's onRetry.
                stateView.setOnRetryClickListener {
                    stateView.showRetry()
                    onRetry()
                }
            }
            PageState.NULL -> {
                stateView.visibility = View.GONE
                contentView?.visibility = View.GONE
            }
            null -> {}
        }
    }


    //-------------------------------------------------------------------------------------------//

    abstract fun createViewModel(): BaseViewModel?

    @CallSuper
    open fun observeState() {
        // Registered with this activity as lifecycle owner, so updates arrive only while it is at
        // least started and the observer is removed at destroy.
        viewModel.stateLiveData.observe(this, observerLazy.value)
    }


    /**
     * Held in a lazy so a single Observer instance is shared; a subclass that overrides
     * observeState must call super to keep this dialog handling.
     */
    val observerLazy = lazy {
        Observer<State> {
            // A null State or an unlisted code falls to else; EMPTY leaves the dialog untouched,
            // so after LOADING then EMPTY the dialog stays visible.
            when (it?.code) {
                StateType.SUCCESS -> {
                    hideLoadingDialog()
                }
                StateType.LOADING -> {
                    showLoadingDialog()
                }
                StateType.EMPTY -> {

                }
                StateType.ERROR, StateType.NETWORK_ERROR -> {
                    dismissLoadingDialog()
                }
                else -> {}
            }
        }
    }


    open fun dismissLoadingDialog() {
        LoadingDialogUtil.dismiss()
    }

    override fun onDestroy() {
        // Pairs with the add in onCreate, so the stack only holds activities that have not been
        // destroyed.
        AppManager.getInstance().activityStack.remove(this)
        super.onDestroy()
    }






    //-------------------------------------------------------------------------------------------//


    /**
     * 设置布局
     */
    override fun setContentView(layoutResID: Int) {
        // The local name shadows the contentView field, which is why the field is read as
        // this.contentView below.
        val contentView: View = layoutInflater.inflate(layoutResID, null) //普通的View
        val params: ViewGroup.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        (this.contentView ?: rootView).addView(contentView, params)

    }

}
