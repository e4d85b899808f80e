/*
 * Password reset screen: the user enters a phone number, an SMS code and a password twice, and the
 * request goes to the API address the server returns for that phone. Both the code button and the
 * confirm button first ask the view model for that address through fetchFindPasswordApiUrl, and
 * store in requestType which action to resume. The partnerApiModelsLiveData observer then caches
 * the first address in apiUrl and sends either the code request or the reset. A code reply starts
 * a 60-second countdown on the code button, and a non-null reset reply closes the screen.
 */
package com.alberio.component.login.ui

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import com.alberio.base.activity.BaseVmDbActivity
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.utils.onClickListener
import com.alberio.common.views.timer.TimeCount
import com.alberio.component.login.R
import com.alberio.component.login.databinding.LoginActivityForgetPwdBinding
import com.alberio.component.login.viewmodel.LoginViewModel
import com.hjq.toast.ToastUtils

/**
 * 忘记密码
 */
class ForgetPwdActivity : BaseVmDbActivity<LoginViewModel, LoginActivityForgetPwdBinding>() {

    /**
     * Countdown on the code button; it is created on the first code reply and cancelled in
     * onDestroy.
     */
    private var timer: TimeCount? = null

    private enum class RequestTypeEnum {
        REQUEST_GET_CODE, REQUEST_SUBMIT
    }

    /**
     * Tells the address observer which action to resume; it is set just before each address
     * lookup.
     */
    private var requestType: RequestTypeEnum? = null
    /**
     * Server address from the lookup. It starts empty, so the first submit triggers a lookup; once
     * either button's lookup has filled it, later submits skip the lookup.
     */
    private var apiUrl: String? = ""
    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        titleBar.setCenterTitle(contextActivity.getString(R.string.login_forget_pwd_title))
    }

    override fun getLayoutId(): Int {
        return R.layout.login_activity_forget_pwd
    }

    override fun initView() {

    }

    override fun onRetry() {

    }

    override fun initData() {
        // 标题栏左右点击事件
        titleBar.onClickListener { code ->
            if (code == CommonTitleBar.leftImageEventCode) {
                finish()
            }
        }
        // A code request runs only when the phone text passes isTelephone, and it always looks the
        // address up again, even when apiUrl is already set.
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.tvCode) {
            // 验证手机号是否正确
            if (MediaSessionCompat.isTelephone(
                    mViewDataBinding.edtTelephone.text.toString(), contextActivity
                )
            ) {
                showLoadingDialog()
                requestType = RequestTypeEnum.REQUEST_GET_CODE
                fetchFindPasswordApiUrl(this@ForgetPwdActivity)
            }
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.btnConfirm) {
            // 输入正确的手机号
            if (MediaSessionCompat.isTelephone(
                    mViewDataBinding.edtTelephone.text.toString(), contextActivity
                )
            ) {
                // 输入正确的验证码
                if (MediaSessionCompat.isCode(
                        mViewDataBinding.edtCode.text.toString(), contextActivity
                    )
                ) {
                    // 输入的正确的密码
                    if (TextUtils.isEmpty(mViewDataBinding.edtPassword.text.toString())) {
                        ToastUtils.show(contextActivity.resources.getString(R.string.login_input_password_hint))
                    } else if (TextUtils.isEmpty(mViewDataBinding.edtVerifyPassword.text.toString())) { // 输入的正确的确认密码
                        ToastUtils.show(contextActivity.resources.getString(R.string.login_input_verify_password_hint))
                    } else {
                        // 提交
                        showLoadingDialog()
                        // With no cached address, the submit waits for the lookup, whose observer
                        // then calls submitForgetPwd; otherwise it submits at once.
                        if (TextUtils.isEmpty(apiUrl)) {
                            requestType = RequestTypeEnum.REQUEST_SUBMIT
                            fetchFindPasswordApiUrl(this@ForgetPwdActivity)
                        } else {
                            submitForgetPwd(this@ForgetPwdActivity)
                        }
                    }
                }
            }
        }
    }

    override fun createViewModel(): LoginViewModel {
        return LoginViewModel()
    }

    /**
     * The countdown is cancelled and dropped before the base class tears the screen down.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun observeState() {
        super.observeState()
        // The loading dialog is dismissed on every reply, but only a non-null result counts as
        // success and closes the screen.
        viewModel.findPwdLiveData.observe(this, { data ->
            LoadingDialogUtil.dismiss()
            if (data != null) {
                ToastUtils.show("重置密码成功")
                finish()
            }
        })
        viewModel.codeModelLiveData.observe(this, { data ->
            if (timer == null) {
                timer = TimeCount(contextActivity, mViewDataBinding.tvCode, 60000, 1000)
            }
            timer?.start()
            LoadingDialogUtil.dismiss()

        })
        viewModel.partnerApiModelsLiveData.observe(this, { list ->
            if (list == null || list.isEmpty()) {
                LoadingDialogUtil.dismiss()
                // 请求错误
                ToastUtils.show("系统错误")
            } else {
                showLoadingDialog()
                apiUrl = list.first().app_api_url
                // Any requestType other than REQUEST_GET_CODE, null included, leads to the reset
                // submission.
                when (requestType) {
                    RequestTypeEnum.REQUEST_GET_CODE -> {
                        viewModel.doGetCode(
                            mViewDataBinding.edtTelephone.text.toString(), 2, apiUrl
                        )
                    }
                    else -> {
                        submitForgetPwd(this@ForgetPwdActivity)
                    }
                }
            }
        })
    }

    companion object {
        /**
         * These helpers read the field texts at call time, so a submit resumed after the lookup
         * sends the texts as they are then, not as they were at the click.
         */
        fun fetchFindPasswordApiUrl(activity: ForgetPwdActivity) {
            activity.viewModel.apply {
                this.doGetFindPasswordApiUrl(
                    activity.mViewDataBinding.edtTelephone.text.toString()
                )
            }
        }

        /**
         * A null apiUrl is sent as an empty string.
         */
        fun submitForgetPwd(activity: ForgetPwdActivity) {
            activity.viewModel.apply {
                doFindPassword(
                    mobile = activity.mViewDataBinding.edtTelephone.text.toString(),
                    smsCode = activity.mViewDataBinding.edtCode.text.toString(),
                    password = activity.mViewDataBinding.edtPassword.text.toString(),
                    rePassword = activity.mViewDataBinding.edtVerifyPassword.text.toString(),
                    apiUrl = activity.apiUrl ?: ""
                )
            }
        }
    }
}
