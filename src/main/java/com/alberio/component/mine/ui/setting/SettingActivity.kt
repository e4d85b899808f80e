/*
 * Settings screen. It shows a version label prefixed by the current server environment and a
 * fingerprint switch backed by the MMKV flag key_fingerprint_open. It also has entries for
 * changing the password, checking for updates, logging out, and opening the agreement and privacy
 * pages. An update check shows a loading dialog and calls doGetUpdate. The updateModelLiveData
 * observer registered in observeState then hides the dialog and passes the model to
 * showUpgradeResult. Turning the switch on only starts fingerprint setup, and the flag is written
 * true later by onFingerprintResult. Turning it off writes false at once.
 */
package com.alberio.component.mine.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.ext.onLoginOut
import com.alberio.common.ext.setOnClick
import com.alberio.common.ext.showHintDialogWithSure
import com.alberio.common.helper.ArouterHelpter
import com.alberio.common.helper.MMKVHelper
import com.alberio.common.model.CommonUpgradeModel
import com.alberio.common.utils.CommonUpdateUtil
import com.alberio.common.utils.ToolsUtil
import com.alberio.common.views.popup.PasswordInputPopup
import com.alberio.component.mine.R
import com.alberio.component.mine.databinding.MineActivitySettingBinding
import com.alberio.component.mine.viewmodel.MineViewModel
import com.alberio.manager.BaseUrlManager
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.suke.widget.SwitchButton
import com.tencent.mmkv.MMKV
import com.xuexiang.xutil.app.AppUtils

class SettingActivity : BaseCommonVmDbActivity<MineViewModel, MineActivitySettingBinding>() {

    override fun getLayoutId() = R.layout.mine_activity_setting

    override fun createViewModel() = MineViewModel()

    override fun initView() = Unit

    override fun initData() = Unit

    override fun onRetry() = Unit

    fun onRequestFinish() {
        dismissLoadingDialog()
        dismissLoadingDialog()
    }

    fun onRequestError() {
        dismissLoadingDialog()
        dismissLoadingDialog()
    }

    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        titleBar.setCenterTitle(mContext.getString(R.string.mine_setting))
        val model = BaseUrlManager.getCurrentBaseUrl()
        // The prefix comes from the first substring found in the server name, in the order
        // checked. For example, a name containing both 测试 and 开发 gets the 测试 prefix. A null model
        // or a name with no match gives plain V. The app version name is appended in every case.
        val version = when {
            model == null -> {
                "V"
            }
            model.serverName.contains("预发布") -> {
                "(预发布环境) V"
            }
            model.serverName.contains("测试") -> {
                "(测试环境) V"
            }
            model.serverName.contains("demo") -> {
                "(demo演示环境) V"
            }
            model.serverName.contains("开发") -> {
                "(开发环境) V"
            }
            model.serverName.contains("saas") -> {
                "(saas环境) V"
            }
            else -> {
                "V"
            }
        } + AppUtils.getAppVersionName()
        mViewDataBinding.tvVersion.text = version
        if(isFingerprintSupported()){
            // The switch starts checked only when the stored flag is true.
            val openFingerPrint = MMKV.defaultMMKV()?.decodeBool("key_fingerprint_open", false) == true
            mViewDataBinding.fingerButton.isChecked = openFingerPrint
        }else{
            // Devices without fingerprint support have the whole fingerprint row hidden, so the
            // switch is never shown.
            mViewDataBinding.rlFinger.visibility = View.GONE
        }

    }

    override fun initEvent() {
        setTitleBarClickListener(titleBar) {
            when (it.toInt()) {
                CommonTitleBar.leftImageEventCode -> {
                    finish()
                }
            }
        }
        /**
         * 修改密码
         */
        mViewDataBinding.rlUpdatePassword.setOnClick {
            mContext.startActivity(Intent(mContext,ChangePasswordActivity::class.java))
        }
        /**
         * 检查更新
          */
        mViewDataBinding.tvCheckUpdate.setOnClick {
            // The loading dialog is dismissed by the updateModelLiveData observer in observeState.
            showLoadingDialog()
            mViewModel.doGetUpdate()
        }
        /**
         * 退出登录
         */
        mViewDataBinding.btnQuit.setOnClick {

            // These steps run only after the user confirms the dialog. The logout request is
            // started, onLoginOut runs, and the screen finishes without waiting for the request's
            // result.
            mContext.showHintDialogWithSure("", mContext.resources.getString(R.string.mine_quite_hint)) {
                /**回调*/
                mViewModel.doLoginOut()
                onLoginOut()
                finish()
            }
        }
        titleBar.setOnClick {
            // The password popup opens only when ToolsUtil.isRapidClick returns true for this
            // click.
            if (ToolsUtil.isRapidClick()) {
                showPasswordInputPopup()
            }
        }
        //用户协议
        mViewDataBinding.tvUserAgreement.setOnClick {
            ArouterHelpter.openAgreement()
        }
        //隐私政策
        mViewDataBinding.tvPrivacyPolicy.setOnClick {
            ArouterHelpter.openPrivacy()
        }
        mViewDataBinding.fingerButton.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener{
            override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
                // Checking the switch does not store anything yet. The flag becomes true only
                // through onFingerprintResult.
                if(isChecked){
                    openFingerprint(true)
                }else{
                    MMKVHelper.putBoolean("key_fingerprint_open",false)
                }
            }
        })

    }

    /**
     * Overrides a hook of the base activity. Here it starts the fingerprint scan.
     */
    override fun onFingerprintEnabled() {
        startFingerprint()
    }

    override fun onFingerprintResult(b: Boolean) {
        // Only a successful result stores true. A false result writes nothing and leaves the
        // switch as it is.
        if(b){
            MMKVHelper.putBoolean("key_fingerprint_open",true)
        }
    }

   companion object {
       /** Opens this screen (the mine tab's entries call it). */
       fun actionStart(context: android.content.Context) {
           context.startActivity(Intent(context, SettingActivity::class.java))
       }

       /**
        * The block runs only for a non-null model, so a null model shows nothing. A method of 1 or
        * 2 hands the model to CommonUpdateUtil.update. Any other value shows the up-to-date toast.
        */
       fun SettingActivity.showUpgradeResult(model: CommonUpgradeModel?) = model?.apply {
           when (method) {
               1,2 -> {
                   CommonUpdateUtil.update(this@showUpgradeResult.mContext,this)
               }
               else -> {
                   ToastUtils.show("当前已是最新版本")
               }
           }
       }

       /**
        * The popup is destroyed when dismissed, ignores taps outside it and has no shadow
        * background. The function returns the builder itself.
        */
       fun SettingActivity.showPasswordInputPopup() = XPopup.Builder(mContext).apply {
           isDestroyOnDismiss(true)
           dismissOnTouchOutside(false)
           hasShadowBg(false)
           asCustom(PasswordInputPopup(mContext)).show()
       }
   }

    override fun observeState() {
        super.observeState()
        // Registered after the base observers. Each update result first hides the loading dialog
        // started by the check-update click.
        mViewModel.updateModelLiveData.observe(this, Observer {
            dismissLoadingDialog()
            showUpgradeResult(it)
        })
    }
}
