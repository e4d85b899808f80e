/*
 * Data-binding variant of the base activity that flags dataBindingEnabled before the base
 * onCreate. It overrides setContentView so the layout from getLayoutId is inflated with
 * DataBindingUtil into the content container. ARouter injection runs only after the whole base
 * onCreate, so the fields it fills are not yet set inside initParams, initView, initEvent or
 * initData.
 */
package com.alberio.base.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.alberio.base.R
import com.alberio.base.base.BaseViewModel

/**
 * @description : databinding
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, V : ViewDataBinding>() :
    BaseVmActivity<VM>() {

    lateinit var viewDataBinding: V
    val mViewDataBinding: V get() = viewDataBinding


    /**
     * View缓存
     */
    private var viewCache: HashMap<Int, View?>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        dataBindingEnabled = true
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)

    }


    override fun setContentView(layoutResID: Int) {
        // If the content container is missing, the layout is skipped without error and
        // viewDataBinding stays uninitialized.
        val contentView = findCachedView(R.id.activity_base_content) as LinearLayout?
        if (contentView == null) {
            return
        }
        // A null binding ends in a RuntimeException that names this activity's class.
        val mBinding: V? = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        mBinding?.let {
            this@BaseVmDbActivity.viewDataBinding = mBinding
            // Clearing first means a second call replaces the previous layout rather than stacking
            // a second one.
            this@BaseVmDbActivity.contentView?.removeAllViews()
            this@BaseVmDbActivity.contentView?.addView(
                viewDataBinding.root,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            // Lets LiveData bound in the layout update under this activity's lifecycle.
            viewDataBinding.setLifecycleOwner(this)
        } ?: throw RuntimeException(
            StringBuilder("请检查")
                .append(componentName.className)
                .append("的布局文件是否为dataBinding布局").toString()
        )
    }

    /**
     * 根据ID查找View
     */
    open fun findCachedView(id: Int): View? {
        // The map is created on first lookup.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache?.get(id)
        // A null lookup is stored but still reads back as null, so missing ids are searched again
        // on every call, while found views come straight from the map afterwards.
        if (view == null) {
            view = findViewById(id)
            viewCache?.put(id, view)
        }
        return view
    }

}
