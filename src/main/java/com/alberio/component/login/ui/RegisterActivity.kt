/*
 * Registration screen: it gives BaseVmDbActivity the register layout and a plain BaseViewModel,
 * while initParams, initView, onRetry and initData are left empty.
 */
package com.alberio.component.login.ui

import android.os.Bundle
import com.alberio.base.activity.BaseVmDbActivity
import com.alberio.base.base.BaseViewModel
import com.alberio.component.login.R
import com.alberio.component.login.databinding.LoginActivityRegisterBinding

/**
 * 注册
 */
class RegisterActivity : BaseVmDbActivity<BaseViewModel, LoginActivityRegisterBinding>() {

    override fun initParams(bundle: Bundle?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.login_activity_register
    }

    override fun initView() {

    }

    override fun onRetry() {

    }

    override fun initData() {

    }

    /**
     * A new BaseViewModel with no screen-specific state or requests.
     */
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    companion object{
    }
}
