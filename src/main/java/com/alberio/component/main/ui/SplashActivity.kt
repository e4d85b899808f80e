/*
 * Gates app entry: on first launch a privacy popup appears after one second, and declining it just
 * closes the screen. Once agreement is stored, a storage permission is requested, and two seconds
 * after its callback the stored login flag is checked. A logged-in user has the base URL restored
 * and an init request sent through MainViewModel; the config returned in configLiveData is saved
 * to MMKV with its token, and a non-empty token opens MainActivity with the config as an extra. A
 * missing login flag, an empty token, a null config or hideLoadingDialog all lead to the login
 * screen.
 */
package com.alberio.component.main.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.config.Url
import com.alberio.common.helper.ArouterHelpter
import com.alberio.common.helper.MMKVHelper
import com.alberio.component.main.R
import com.alberio.component.main.databinding.MainActivitySplashBinding
import com.alberio.component.main.viewmodel.MainViewModel
import com.alberio.component.main.views.PrivacyPolicyPopup
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV

class SplashActivity : BaseCommonVmDbActivity<MainViewModel, MainActivitySplashBinding>() {

    /**
     * Held so the button listener can be attached after show().
     */
    private var popup: PrivacyPolicyPopup? = null

    override fun observeState() {
        super.observeState()
    }

    /**
     * Whenever the base class hides its loading dialog, this screen also routes to login and
     * closes.
     */
    override fun hideLoadingDialog() {
        LoadingDialogUtil.dismissLoadingDialog()
        navigateAndFinish()
    }

    override fun getLayoutId(): Int = R.layout.main_activity_splash

    override fun createViewModel(): MainViewModel? {
        return MainViewModel()
    }

    override fun onRetry() {}
    override fun initView() {}

    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        titleBar.visibility = View.GONE
        // This static call sets centre gravity, offset by what dp2pxRounded returns for -20, for
        // later toasts shown through ToastUtils.
        ToastUtils.setGravity(Gravity.CENTER, 0, MediaSessionCompat.dp2pxRounded(contextActivity, -20))

        // 判断是否首次进入 APP
        if (MMKVHelper.containsKey("key_agree_privacy_policy")) {
            // 用户已同意隐私协议，申请文件读写权限
            requestPermissions()
        } else {
            // 首次进入，显示隐私协议
            Looper.myLooper()?.let {
                // The popup is posted one second later on the current thread's looper; with no
                // looper nothing is posted.
                Handler(
                    it
                ).postDelayed({
                    showPrivacyPolicyPopup()
                }, 1000)
            }
        }
    }

    // 请求存储权限
    private fun requestPermissions() {
        // Once the permission callback fires, entry waits two more seconds and passes false, so
        // intentActivity adds no further delay.
        MediaSessionCompat.requestPermissions(contextActivity, arrayOf("android.permission.MANAGE_EXTERNAL_STORAGE")) {
            Looper.myLooper()?.let { Handler(it).postDelayed({
                intentActivity(false)
        }, 2000)
        }
    } }

    // 显示隐私协议弹窗
    private fun showPrivacyPolicyPopup() {
        val builder = XPopup.Builder(contextActivity)
        builder.popupInfo.isDestroyOnDismiss = true
        // With back and outside taps both disabled, the popup closes only through its agree or
        // decline button.
        builder.dismissOnBackPressed(false)
        builder.dismissOnTouchOutside(false)
        val desPopup = PrivacyPolicyPopup(contextActivity)
        builder.asCustom(desPopup)
        popup = desPopup
        desPopup.show()
        // Agreeing stores the key checked in initParams, so later launches skip the popup;
        // declining finishes the splash.
        popup?.setOnButtonClickListener { isAgree ->
            if (isAgree) {
                // 标记用户已同意隐私协议
                MMKVHelper.putBoolean("key_agree_privacy_policy", true)
                // 申请权限
                requestPermissions()
            } else {
                finish()
            }
        }
    }

    // 延迟进入
    private fun intentActivity(isFirstTime: Boolean) {
        // Only a stored true counts as logged in; a missing key decodes to the false default.
        if (MMKV.defaultMMKV()?.decodeBool("key_user_login", false) == true) {
            // The base URL is restored before the init request is sent.
            Url.baseUrl = MMKVHelper.getString("key_base_url")

            // True adds a further two-second wait before the request.
            if (isFirstTime) {
                Looper.myLooper()?.let { Handler(
                    it
                ).postDelayed({
                    loadInitInfo()
                }, 2000) }
            } else {
                loadInitInfo()
            }


        } else {
            // Without a stored true login flag, the init request is skipped and login opens.
            ArouterHelpter.openLogin()
            finish()
        }
    }

    private fun loadInitInfo() {
        viewModel.doGetInitInfo()
    }


    override fun initData() {
        viewModel.configLiveData.observe(this, Observer { commonConfigModel ->
            if (commonConfigModel != null) {
                // The config is cached, and the token is stored as an empty string when it is
                // null.
                MMKV.defaultMMKV()?.encode("key_app_config", commonConfigModel)
                MMKVHelper.putString("key_global_token", commonConfigModel.access_token ?: "")

                if (!TextUtils.isEmpty(commonConfigModel.access_token)) {
                    val intent = Intent(this, MainActivity::class.java)
                    val bundle = Bundle()
                    // This key must match the one MainActivity reads in initParams.
                    bundle.putSerializable("commonConfigModel", commonConfigModel)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                } else {
                    navigateAndFinish()
                }

            } else {
                navigateAndFinish()
            }
        })
    }


    /**
     * Shared exit to login, used for an empty token, a null config and hideLoadingDialog.
     */
    fun navigateAndFinish() {
        ArouterHelpter.openLogin()
        finish()
    }
}
