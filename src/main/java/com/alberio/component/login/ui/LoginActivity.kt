/*
 * Runs sign-in by password or SMS code and then hands off to the main screen. initParams finds a
 * device ID: the OAID from MdidSdkHelper, or the Android ID after a permission request. It then
 * opens password mode and adds an environment suffix, taken from the current base URL, to the
 * title. Button taps go through EventListener to LoginViewModel. The user-model observer stores
 * the token and API URL and calls doGetInitInfo, and the config observer then offers fingerprint
 * setup, waits for a fingerprint, or saves the config and routes on. loginType, set by the two
 * switch methods, decides which ViewModel call is made and which saved key pre-fills the first
 * field.
 */
package com.alberio.component.login.ui

import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.biometric.FingerManager
import com.alberio.common.config.CommonModuleInit
import com.alberio.common.config.Url
import com.alberio.common.helper.HttpHeaderHelper
import com.alberio.common.helper.MMKVHelper
import com.alberio.common.model.CommonConfigModel
import com.alberio.common.model.GetCodeModel
import com.alberio.common.model.UserModel
import com.alberio.common.utils.DevicesUtil
import com.alberio.common.utils.LoginType
import com.alberio.common.utils.requestPermissions
import com.alberio.common.utils.rxClick
import com.alberio.common.views.popup.PasswordInputPopup
import com.alberio.common.views.timer.TimeCount
import com.alberio.component.login.R
import com.alberio.component.login.databinding.LoginActivityLoginBinding
import com.alberio.component.login.viewmodel.LoginViewModel
import com.alberio.component.login.views.PasswordView
import com.alberio.manager.BaseUrlManager
import com.bun.miitmdid.core.MdidSdkHelper
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.SimpleCallback
import com.tencent.mmkv.MMKV
import com.xuexiang.xutil.system.KeyboardUtils

/**
 * ARouter registers this activity under this path, so other modules open it by the string and
 * never reference the class.
 */
@Route(path = "/login/login_service")
class LoginActivity : BaseCommonVmDbActivity<LoginViewModel, LoginActivityLoginBinding>() {
    /**
     * Created on the first code response and reused after that. It is cancelled when switching to
     * password mode and in onDestroy.
     */
    private var timeCount: TimeCount? = null
    /**
     * Holds the last config the observer received, so the popup's dismiss callback and
     * onFingerprintResult can navigate with it later.
     */
    private var commonConfigModel: CommonConfigModel? = null
    override fun getLayoutId(): Int {
        return R.layout.login_activity_login
    }

    override fun createViewModel(): LoginViewModel {
        return LoginViewModel()
    }

    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        titleBar.visibility = View.GONE
        // The lookup runs only while no device ID is stored. Both the OAID branch and
        // initAndroidId write key_device_oaid, so later launches skip it.
        if (TextUtils.isEmpty(MMKVHelper.getString("key_device_oaid"))) {
            MdidSdkHelper.InitSdk(application, true) { support, idSupplier ->
                if (idSupplier == null) {
                    // With no supplier, or with OAID unsupported, the Android ID is used under the
                    // same key.
                    initAndroidId()
                    return@InitSdk
                }
                if (idSupplier.isSupported) {
                    val oaid = idSupplier.oaid
                    CommonModuleInit.deviceOaid = oaid
                    MMKVHelper.putString("key_device_oaid", CommonModuleInit.deviceOaid)
                    // The HTTP headers are rebuilt with the saved login token after the device ID
                    // is stored.
                    HttpHeaderHelper.setRxHttpHeader(MMKVHelper.getString("key_login_token"))
                } else {
                    initAndroidId()
                }
            }
        }
        // Password mode is set directly, and the tab is moved to index 1 to match. The index
        // listener is installed only later, in initData, and reacts only to changes the user
        // makes.
        switchToPwdLogin()
        viewDataBinding.tabLayout.apply {
            setCurrentItem(1, true, true)
        }
        val baseUrlModel = BaseUrlManager.getCurrentBaseUrl()
        // A missing base URL gives no suffix. Otherwise the checks run in order and the first
        // match wins. For example, a server name containing both "demo" and "saas" gets the demo
        // label, because "demo" is tested first.
        val envType = if (baseUrlModel == null) {
            ""
        } else {
            if (baseUrlModel.serverName.contains("预发布")) {
                "(预发布环境)"
            } else if (baseUrlModel.serverName.contains("测试")) {
                "(测试环境)"
            } else if (baseUrlModel.serverName.contains("demo")) {
                "(演示环境)"
            } else if (baseUrlModel.serverName.contains("开发")) {
                "(开发环境)"
            } else if (baseUrlModel.serverName.contains("本地")) {
                "(本地调试)"
            } else if (baseUrlModel.serverName.contains("saas")) {
                "(saas环境)"
            } else {
                ""
            }
        }
        viewDataBinding.tvLoginTitle.text = contextActivity.getString(R.string.login_login_welcome) + envType
        // The boolean value that rxClick stores is read here, defaulting to unchecked.
        val isAgreementChecked = MMKVHelper.containsKey("key_login_agreement_checked")
            && MMKV.defaultMMKV()?.decodeBool("key_login_agreement_checked", false) == true
        viewDataBinding.checkBox.isChecked = isAgreementChecked
    }

    override fun initView() {
    }

    override fun initData() {
        // Only user-made changes to a new tab switch modes. Index 0 means code login; any other
        // index means password login.
        viewDataBinding.tabLayout.configTabLayoutConfig {
            onSelectIndexChange = { _, selectIndexList, reselect, fromUser ->
                val toIndex = selectIndexList.first()
                if (fromUser && !reselect) {
                    if (toIndex == 0) {
                        switchToCodeLogin()
                    } else {
                        switchToPwdLogin()
                    }
                }
            }
        }
        viewDataBinding.checkBox.apply {
            // Each tap stores the new state, which initParams reads back on the next launch.
            rxClick { isChecked ->
                MMKVHelper.putBoolean("key_login_agreement_checked", isChecked)
            }
        }
        // The layout's click bindings call into this listener.
        viewDataBinding.eventListener = EventListener()
    }

    override fun observeState() {
        super.observeState()
        //用户model
        viewModel.userModelLiveData.observe(this, Observer<UserModel?> { model ->
            if (model == null) {
                LoadingDialogUtil.hideLoading()
                return@Observer
            }
            handleLoginSuccess(model)
        })
        //获取验证码
        viewModel.codeModelLiveData.observe(this, Observer<GetCodeModel?> {
            if (timeCount == null) {
                val viewDataBinding: LoginActivityLoginBinding = viewDataBinding
                val button = viewDataBinding.tvCode
                // 1000 * 60 gives 60000 ms in total, ticking every 1000 ms, so the button counts
                // down for one minute.
                timeCount = TimeCount(contextActivity, button, 1000 * 60.toLong(), 1000)
            }
            if (timeCount != null) {
                timeCount!!.start()
            }
            LoadingDialogUtil.hideLoading()
        })
        //获取app初始化信息
        viewModel.commonConfigModelLiveData.observe(this, Observer {
            LoadingDialogUtil.hideLoading()
            commonConfigModel = it
            // Neither key is written until saveConfigAndNavigate succeeds, so the fingerprint
            // offer appears only before the first completed login on this install.
            if (TextUtils.isEmpty(MMKVHelper.getString("key_login_telephone"))
                && TextUtils.isEmpty(MMKVHelper.getString("key_login_account"))) {
                // This needs API 23 or higher and a checkSupport result whose ordinal is 2. A null
                // result compares as not equal, so no offer is shown.
                val showFingerpointTips = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && FingerManager.checkSupport(activity)?.ordinal == 2
                if (showFingerpointTips) {
                    val builder = XPopup.Builder(this)
                    // Back and outside taps cannot close the popup, so a button must be chosen.
                    builder.popupInfo.isDestroyOnDismiss = true
                    builder.popupInfo.isDismissOnBackPressed = false
                    builder.popupInfo.isDismissOnTouchOutside = false
                    val simpleCallback: SimpleCallback = object : SimpleCallback() {
                        // Navigation is hooked to dismissal rather than to the confirm listener,
                        // so it happens whether or not fingerprint was turned on.
                        override fun onDismiss(basePopupView: BasePopupView?) {
                            saveConfigAndNavigate(commonConfigModel)
                        }
                    }
                    builder.popupInfo.xPopupCallback = simpleCallback
                    builder
                        .asConfirm("提示", "为保障您的账户安全性，请您开启指纹验证功能", getString(
                            R.string.common_cancel),
                            getString(R.string.common_confirm), object : OnConfirmListener {
                                override fun onConfirm() {
                                    this@LoginActivity.showOpenFingerpointTipsPop()
                                }
                            }, null, false, R.layout.common_simple_dialog_layout)
                        .show()
                    // Returning here leaves navigation to the dismiss callback and skips the
                    // fingerprint check below.
                    return@Observer
                }
            }
            // When the stored flag is true, navigation waits for onFingerprintResult(true). If
            // fingerprint is unsupported, a dialog is shown and the user stays on this screen.
            if (MMKV.defaultMMKV()?.decodeBool("key_fingerprint_open", false) == true) {
                if (isFingerprintSupported()) {
                    startFingerprint()
                } else {
                    MediaSessionCompat.showDialog(contextActivity, "提示", "您需要在本机-设置中开启指纹验证功能", true) {}
                }
            } else {
                saveConfigAndNavigate(it)
            }
        })
    }

    override fun hideLoadingDialog() {
        LoadingDialogUtil.hideLoading()
        LoadingDialogUtil.hideLoading()
    }

    /**
     * Android ID collection runs inside the permission callback. The result is stored under the
     * OAID key so every consumer reads one key.
     */
    private fun initAndroidId() {
        requestPermissions(contextActivity, arrayOf("android.permission.READ_PHONE_STATE")) {
            CommonModuleInit.deviceOaid = DevicesUtil.getAndroidId(contextActivity).toString()
            MMKVHelper.putString("key_device_oaid", CommonModuleInit.deviceOaid)
            HttpHeaderHelper.setRxHttpHeader(MMKVHelper.getString("key_login_token"))
            TextUtils.isEmpty("------get device id=" + CommonModuleInit.deviceOaid)
        }
    }

    /**
     * Null token or URL fields are stored as empty strings. Url.baseUrl is set before
     * doGetInitInfo, so the config request goes to the server the login response named, and its
     * result arrives at commonConfigModelLiveData.
     */
    private fun handleLoginSuccess(model: UserModel) {
        MMKVHelper.putString("key_login_token", model.access_token ?: "")
        MMKVHelper.putString("key_base_url", model.app_api_url ?: "")
        Url.baseUrl = model.app_api_url ?: ""
        HttpHeaderHelper.setRxHttpHeader(model.access_token ?: "")
        viewModel.doGetInitInfo()
    }

    /**
     * A null config returns without navigating, leaving the user on this screen.
     */
    private fun saveConfigAndNavigate(model: CommonConfigModel?) {
        if (model == null) {
            return
        }
        // The global token from the config replaces the login token in the request headers.
        MMKVHelper.putString("key_global_token", model.access_token ?: "")
        HttpHeaderHelper.setRxHttpHeader(model.access_token)
        val mmkv = MMKV.defaultMMKV()
        mmkv?.encode("key_app_config", model)
        MMKVHelper.putBoolean("key_user_login", true)
        val viewDataBinding: LoginActivityLoginBinding = viewDataBinding
        // The same field holds a phone number in code mode and an account name in password mode.
        // It is saved under the key for the current mode, and the matching switch method uses that
        // key to pre-fill the field.
        when (loginType) {
            LoginType.TYPE_CODE_LOGIN -> MMKVHelper.putString("key_login_telephone",
                viewDataBinding.passwordViewConfirm.text)
            LoginType.TYPE_PWD_LOGIN -> MMKVHelper.putString("key_login_account",
                viewDataBinding.passwordViewConfirm.text)
        }
        ARouter.getInstance().build("/main/main_service")
            .withSerializable("commonConfigModel", model)
            .navigation()
        // Finishing removes the login screen, so Back from the main screen does not return here.
        finish()
    }

    override fun onRetry() {}

    /**
     * A failed fingerprint is ignored and the user stays. A success navigates with the config
     * saved by the observer.
     */
    override fun onFingerprintResult(success: Boolean) {
        if (!success) {
            return
        }
        saveConfigAndNavigate(commonConfigModel)
    }

    /**
     * An inner class, so its methods reach the activity's binding, ViewModel and loginType
     * directly.
     */
    inner class EventListener {
        val activity: LoginActivity get() = this@LoginActivity

        fun clickLogin() {
            KeyboardUtils.hideSoftInput(activity)
            //获取设备ID
            if (TextUtils.isEmpty(MMKVHelper.getString(("key_device_oaid")))) {
                initAndroidId()
            }
            val viewDataBinding: LoginActivityLoginBinding =
                viewDataBinding
            when (loginType) {
                // The && chain short-circuits. The agreement toast appears only after the phone
                // and code both pass, and the request is sent only when all three pass.
                LoginType.TYPE_CODE_LOGIN -> if (MediaSessionCompat.isTelephone(
                        viewDataBinding.passwordViewConfirm.text,
                        contextActivity) && MediaSessionCompat.isCode(viewDataBinding.passwordView.text,
                        contextActivity) && checkAgreementChecked()) {
                    showLoadingDialog()
                    viewModel.doLoginByCode(viewDataBinding.passwordViewConfirm.text,
                        viewDataBinding.passwordView.text,
                        1)
                }
                LoginType.TYPE_PWD_LOGIN -> {
                    // The account must be non-empty before the password is looked at.
                    val accountValid = if (TextUtils.isEmpty(viewDataBinding.passwordViewConfirm.text)) {
                        ToastUtils.show(contextActivity.resources
                            .getString(com.alberio.common.R.string.common_input_login_account))
                        false
                    } else {
                        true
                    }
                    if (!accountValid) {
                        ToastUtils.show(contextActivity.resources.getString(R.string.login_input_login_account))
                    } else {
                        val password = viewDataBinding.passwordView.text
                        val passwordValid = if (TextUtils.isEmpty(password)) {
                            ToastUtils.show(contextActivity.resources
                                .getString(com.alberio.common.R.string.common_input_password))
                            false
                        } else if (password.length < 8) {
                            ToastUtils.show("密码长度不能少于8位")
                            false
                        } else {
                            true
                        }
                        // The agreement is checked last, so its toast appears only when both
                        // fields are acceptable.
                        if (passwordValid && checkAgreementChecked()) {
                            showLoadingDialog()
                            viewModel.doLoginByPwd(viewDataBinding.passwordViewConfirm.text,
                                viewDataBinding.passwordView.text,
                                2)
                        }
                    }
                }
            }
        }

        /**
         * The builder's settings are applied to the popup by asCustom before show. The popup keeps
         * no shadow and ignores outside taps.
         */
        fun clickForgetPassword() {
            val builder = XPopup.Builder(contextActivity)
            builder.popupInfo.isDestroyOnDismiss = true
            builder.popupInfo.isDismissOnTouchOutside = false
            builder.popupInfo.hasShadowBg = false
            val passwordInputPopup = PasswordInputPopup(contextActivity)
            builder.asCustom(passwordInputPopup)
            passwordInputPopup.show()
        }
    }

    /**
     * Reconfigures both fields for account and password entry, clears them, re-attaches the
     * enable-state listeners, then fills in the last saved account.
     */
    private fun switchToPwdLogin() {
        loginType = LoginType.TYPE_PWD_LOGIN
        val viewDataBinding: LoginActivityLoginBinding = viewDataBinding
        viewDataBinding.tvFindPwd.visibility = View.VISIBLE
        viewDataBinding.tvCode.visibility = View.GONE
        viewDataBinding.passwordViewConfirm.setTextTypeEnum(PasswordView.TextTypeEnum.TYPE_USERNAME)
        viewDataBinding.passwordView.setTextTypeEnum(PasswordView.TextTypeEnum.TYPE_PASSWORD)
        setupLoginButtonListeners()
        viewDataBinding.passwordView.run {
            setText("")
            setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
            setEyeOpenVisible(true)
            setEditTextMaxLength(20)
            setEditTextHint(contextActivity.resources.getString(R.string.login_input_password))
            // Visibility follows the field's current passwordStatus, so the eye toggle keeps its
            // state across mode switches.
            setPasswordVisible(passwordStatus == PasswordView.PasswordStatus.STATUS_VISIBLE)
        }
        viewDataBinding.passwordViewConfirm.run {
            setText("")
            setInputType(InputType.TYPE_CLASS_TEXT)
            setEditTextMaxLength(30)
            setEditTextDrawableLeft(
                ContextCompat.getDrawable(contextActivity,
                    R.drawable.login_icon_account))
            setEditTextHint(contextActivity.resources.getString(R.string.login_input_login_account))
        }
        // onFinish is called by hand after cancel, so tvCode gets whatever end-of-countdown state
        // TimeCount applies. A countdown from code mode does not carry into password mode.
        if (timeCount != null) {
            timeCount!!.cancel()
            timeCount!!.onFinish()
        }
        val loginAccount = MMKVHelper.getString("key_login_account")
        viewDataBinding.passwordViewConfirm.setText(loginAccount)
    }

    /**
     * The code field is numeric and at most 6 characters and never masked, and the phone field
     * allows up to 13 characters. A running countdown is left as it is.
     */
    private fun switchToCodeLogin() {
        loginType = LoginType.TYPE_CODE_LOGIN
        val viewDataBinding: LoginActivityLoginBinding = viewDataBinding
        viewDataBinding.tvFindPwd.visibility = View.GONE
        viewDataBinding.tvCode.visibility = View.VISIBLE
        viewDataBinding.passwordViewConfirm.setTextTypeEnum(PasswordView.TextTypeEnum.TYPE_TELEPHONE)
        viewDataBinding.passwordView.setTextTypeEnum(PasswordView.TextTypeEnum.TYPE_CODE)
        setupLoginButtonListeners()
        viewDataBinding.passwordView.run {
            setText("")
            setInputType(InputType.TYPE_CLASS_NUMBER)
            setEyeOpenVisible(false)
            setEditTextMaxLength(6)
            setEditTextHint(contextActivity.resources.getString(R.string.login_input_code))
            setPasswordVisible(true)
        }
        viewDataBinding.passwordViewConfirm.run {
            setText("")
            setInputType(InputType.TYPE_CLASS_PHONE)
            setEditTextMaxLength(13)
            setEditTextDrawableLeft(
                ContextCompat.getDrawable(contextActivity,
                    R.drawable.login_icon_account))
            setEditTextHint(contextActivity.resources.getString(R.string.login_input_telephone_hint))
        }
        val loginTelephone = MMKVHelper.getString("key_login_telephone")
        viewDataBinding.passwordViewConfirm.setText(loginTelephone)
    }

    /**
     * The default is the code type, but initParams switches to password mode straight away.
     */
    private var loginType = LoginType.TYPE_CODE_LOGIN

    /**
     * The login button is enabled only while both fields report valid. Each listener reads the
     * other field's isValid, so an edit to either field recomputes the state.
     */
    private fun setupLoginButtonListeners() {
        val viewDataBinding: LoginActivityLoginBinding = viewDataBinding
        viewDataBinding.passwordViewConfirm.setTextChangedListener { isTextValid, string ->
            viewDataBinding.login.setEnabled(
                isTextValid && viewDataBinding.passwordView.isValid)
        }
        viewDataBinding.passwordView.setTextChangedListener { isTextValid, string ->
            viewDataBinding.login.setEnabled(
                isTextValid && viewDataBinding.passwordViewConfirm.isValid)
        }
    }

    /** The offer after a first login: turns fingerprint login on (stores key_fingerprint_open). */
    private fun showOpenFingerpointTipsPop() {
        openFingerprint()
    }

    /**
     * Cancelling stops further ticks from updating tvCode after the activity is gone.
     */
    override fun onDestroy() {
        timeCount?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Each call builds a new EventListener. It holds no state of its own, so this behaves the
         * same as the bound instance.
         */
        fun showPasswordInputPopup(activity: LoginActivity) = activity.EventListener().clickForgetPassword()
        fun onLoginClick(activity: LoginActivity) = activity.EventListener().clickLogin()
    }

    /**
     * Reads the checkbox's live state rather than the stored flag, and shows the hint toast when
     * it is unchecked.
     */
    private fun checkAgreementChecked(): Boolean {
        val viewDataBinding: LoginActivityLoginBinding = viewDataBinding
        if (viewDataBinding.checkBox.isChecked) {
            return true
        }
        ToastUtils.show(contextActivity.getString(R.string.login_agree_user_agreement_hint))
        return false
    }

}
