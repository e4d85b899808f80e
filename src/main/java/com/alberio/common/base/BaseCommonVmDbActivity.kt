/*
 * Base activity for view-model and data-binding screens that adds shared helpers: ViewPager2
 * paging driven by a DslTabLayout, fingerprint checks and authentication, a reusable share dialog
 * and title-bar clicks. In the fingerprint flow, startFingerprint builds a FingerManagerBuilder,
 * installs it on the static FingerManager and starts the system prompt. Its callback reports to
 * onFingerprintResult, either directly on success or through the lock-screen credential screen,
 * whose result returns to onActivityResult under fingerprintRequestCode. onDestroy clears the
 * shared FingerManager state only while it still holds this activity's builder.
 */
package com.alberio.common.base

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.alberio.base.activity.BaseVmDbActivity
import com.alberio.base.base.BaseViewModel
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.biometric.CipherHelper
import com.alberio.common.biometric.FingerManager
import com.alberio.common.biometric.FingerManagerBuilder
import com.alberio.common.biometric.SharePreferenceUtil
import com.alberio.common.biometric.callback.SimpleFingerCallback
import com.alberio.common.biometric.impl.BiometricPromptImpl23
import com.alberio.common.biometric.impl.BiometricPromptImpl28
import com.alberio.common.helper.MMKVHelper
import com.alberio.common.model.ShareModel
import com.alberio.common.views.dialog.CommonShareDialog
import com.alberio.share.bean.ShareContentBean
import com.hjq.toast.ToastUtils
import com.umeng.socialize.UMShareAPI
import javax.crypto.Cipher

abstract class BaseCommonVmDbActivity<VM : BaseViewModel, V : ViewDataBinding> : BaseVmDbActivity<VM, V>() {

    /**分享 dialog*/
    var shareDialog: CommonShareDialog? = null
    /**锁屏密码验证的请求码*/
    val fingerprintRequestCode = 1110
    /**ViewPager2 的 fragment 列表*/
    var fragments = arrayListOf<Fragment>()
    /**本页面交给 FingerManager 的 builder*/
    private var fingerBuilder: FingerManagerBuilder? = null


/**
 * setup view pager
 */
open fun setupViewPager(viewPager: ViewPager2, tabLayout: DslTabLayout, disableUserInput: Boolean) {
    // 是否禁止用户输入
    if (disableUserInput) {
        //禁止滑动切换
        viewPager.isUserInputEnabled = false
    }

    //viewPager/fragment
    val pagerAdapter = object : FragmentStateAdapter(this) {

        // The adapter hands back the stored fragment instances instead of building new ones, and
        // reads fragments live, so the list must be filled before the pager first asks for pages.
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
    //绑定viewPager
    viewPager.adapter = pagerAdapter
    // Only taps by the user on a tab that is not already selected move the pager, so selections
    // made in code cannot loop back. The first selected index is used as the page, so tapping tab
    // 2 jumps to page 2, and the last call turns the scroll animation off.
    tabLayout.configTabLayoutConfig {
        //选中回调监听
        this.onSelectIndexChange = { index, selectIndexList, reselect, fromUser ->
            val currentItem = selectIndexList.first()
            if (fromUser && !reselect) {
                viewPager.currentItem = currentItem
                viewPager.setCurrentItem(currentItem, false)
            }
        }
    }
}

    /**
     * 判断当前设备是否支持指纹
     */
    fun isFingerprintSupported(): Boolean {
        // Below API 23 this always returns false. It checks only for sensor hardware and not for
        // enrolled fingerprints, so a device with a sensor but no enrolled prints reports true. A
        // failure to get the service counts as unsupported.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val context = activity
            val result = try {
                val fingerprintManager = context.getSystemService(FingerprintManager::class.java)
                if (fingerprintManager == null || !fingerprintManager.isHardwareDetected) {
                    FingerManager.SupportResult.DEVICE_UNSUPPORTED
                } else {
                    FingerManager.SupportResult.SUPPORT
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FingerManager.SupportResult.DEVICE_UNSUPPORTED
            }
            result == FingerManager.SupportResult.SUPPORT
        } else {
            false
        }
    }


    /**
     * 打开指纹开关，并且有相应的系统界面和提示
     * notifyEnabled： 为 true 时回调 onFingerprintEnabled，否则保存指纹开启状态
     */
    fun openFingerprint(notifyEnabled: Boolean = false): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returns true only for SUPPORT. notifyEnabled decides between calling the
            // onFingerprintEnabled hook and saving key_fingerprint_open as true in MMKV, never
            // both.
            when (FingerManager.checkSupport(activity)) {
                FingerManager.SupportResult.SUPPORT -> {
                    if (notifyEnabled) {
                        onFingerprintEnabled()
                    } else {
                        MMKVHelper.putBoolean("key_fingerprint_open", true)
                    }
                    true
                }
                FingerManager.SupportResult.SUPPORT_WITHOUT_DATA -> {
                    // Hardware is present but nothing is enrolled: a notice is shown and false is
                    // returned without saving anything.
                    MediaSessionCompat.showDialog(contextActivity, "提示", "您的手机尚未开启指纹验证功能，请开启本机指纹验证", false) {}
                    false
                }
                FingerManager.SupportResult.DEVICE_UNSUPPORTED -> {
                    MediaSessionCompat.showDialog(contextActivity, "提示", "您的设备不支持指纹验证", false) {}
                    false
                }
                else -> {
                    // Any other result, like API levels below 23, returns false with no message.
                    false
                }
            }
        } else {
            false
        }
    }


    /**
     * 显示分享弹窗
     * @param shareContent 需要分享的内容
     *
     */

    fun showShareDialog(shareContent: ShareContentBean?) {
        // One dialog is created per activity and reused. Each call resets the save button, root
        // layout and shareModel, so settings left by showShareDialogWithOptions do not carry over.
        if (shareDialog == null) {
            shareDialog =
                CommonShareDialog(contextActivity)
        }
        shareDialog?.apply {
            this.shareContent = shareContent
            // Callers must pass non-null content here because shareType is read from it.
            this.shareType = shareContent!!.shareType
            llSave.visibility = View.VISIBLE
            binding?.rootLayout?.visibility = View.VISIBLE
            this.shareModel = null
            show()
        }
    }

    /**
     * 显示分享弹窗
     * @param shareContent 需要分享的内容
     * @param rootVisible 是否展示 rootLayout
     * @param saveVisible 是否展示保存图片的按钮
     * @param share  分享的内容model
     *
     */
    fun showShareDialogWithOptions(
        shareContent: ShareContentBean?,
        rootVisible: Boolean = false,
        saveVisible: Boolean = false,
        share: ShareModel? = null
    ) {
        // With the defaults, the save button and root layout are hidden and any earlier shareModel
        // is cleared.
        if (shareDialog == null) {
            shareDialog =
                CommonShareDialog(contextActivity)
        }
        shareDialog?.apply {
            this.shareContent = shareContent
            // A null shareContent leaves the shareType from an earlier call in place.
            if(shareContent!=null) {
                this.shareType = shareContent.shareType
            }
            //是否需要保存按钮
            if (saveVisible) {
                llSave.visibility = View.VISIBLE
            } else {
                llSave.visibility = View.GONE
            }

            //是否展示 rootLayout
            binding?.rootLayout?.visibility = if (rootVisible) View.VISIBLE else View.GONE

            this.shareModel = share
            show()
        }
    }



    /**
     * 开启指纹验证功能
     */

    fun startFingerprint() {
        // Below API 23 nothing happens and no result is reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            when (FingerManager.checkSupport(activity)) {
                FingerManager.SupportResult.SUPPORT -> {

                    //指纹事件的回调
                    val builder =
                        FingerManagerBuilder()
                    builder.application = application
                    builder.title = "指纹验证"
                    builder.subtitle = "请按下指纹"
                    builder.description = "取消"
                    builder.callback = object : SimpleFingerCallback() {

                        override fun onError(errorMsg: String?) {
                            // The lock-screen credential screen is the fallback after fingerprint
                            // errors.
                            ToastUtils.show("指纹认证失败五次,尝试锁屏密码登录")
                            // False is reported here only when no lock-screen prompt can be
                            // opened; otherwise onActivityResult reports the outcome.
                            val mKeyguardManager =
                                getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                            val intent: Intent? =
                                mKeyguardManager.createConfirmDeviceCredentialIntent("请输入锁屏密码", "")
                            if (intent == null) {
                                onFingerprintResult(false)
                            } else {
                                startActivityForResult(intent, fingerprintRequestCode)
                            }
                        }

                        // Success goes straight to the hook, with no credential screen involved.
                        override fun onSucceed() {
                            //指纹验证成功
                            onFingerprintResult(true)
                        }

                        override fun onFingerChange() {
                            //指纹发生改变
                            ToastUtils.show("指纹数据发生了变化,请再次尝试登录")
                            // Makes the same createKey call with true, and the same flag resets,
                            // as the change branch further down, but reports nothing to
                            // onFingerprintResult.
                            CipherHelper.getInstance().createKey(contextActivity, true)
                            SharePreferenceUtil.setFingerChangeEnabled(contextActivity, false)
                            SharePreferenceUtil.setFingerChange(contextActivity, false)

                        }

                        // A single unrecognised finger only shows a toast and reports no result.
                        override fun onFailed() {
                            //指纹无法识别
                            ToastUtils.show("指纹无法识别")
                        }
                    }


                    //初始化
                    FingerManager.builder = builder
                    // Remembers the builder this activity installed, so onDestroy can tell whether
                    // another activity has replaced it since.
                    fingerBuilder = builder
                    // Double-checked locking creates the shared FingerManager only once. Later
                    // calls, including those from other activities, reuse the same instance.
                    if (FingerManager.instance == null) {
                        synchronized(FingerManager::class.java) {
                            if (FingerManager.instance == null) {
                                FingerManager.instance =
                                    FingerManager()
                            }
                        }
                    }

                    val fingerManager = FingerManager.instance
                    val currentAct = activity as AppCompatActivity
                    //对应版本
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // The prompt is replaced on every call so that it is bound to the current
                        // activity: API 28 and up uses BiometricPromptImpl28, and API 23 to 27
                        // uses BiometricPromptImpl23.
                        fingerManager!!.biometricPrompt =
                            BiometricPromptImpl28(currentAct, FingerManager.builder!!)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        fingerManager!!.biometricPrompt =
                            BiometricPromptImpl23(currentAct, null, FingerManager.builder!!)
                    }

                    //判断指纹是否发生了变化
                    var targetCipher: Cipher
                    // When the change-enabled flag is false, a stored change flag counts as a
                    // change; otherwise the result of initCipher on a fresh cipher decides. For
                    // example, if both flags are false and initCipher returns true, the key is
                    // recreated with true and both flags are written false. When the
                    // change-enabled flag is true, only createKey with false runs.
                    if (!SharePreferenceUtil.isFingerChangeEnabled(FingerManager.builder!!.application)) {
                        var isFingerChanged: Boolean
                        isFingerChanged = SharePreferenceUtil.isFingerChange(FingerManager.builder!!.application)
                        if (isFingerChanged) {
                            //指纹发生了变化
                            isFingerChanged = true
                        } else {
                            CipherHelper.getInstance().createKey(FingerManager.builder!!.application, false)
                            targetCipher = CipherHelper.getInstance().createCipher()
                            isFingerChanged = CipherHelper.getInstance().initCipher(targetCipher)
                        }
                        if (isFingerChanged) {
                            //保存指纹变化后的相关数据
                            val onApp = FingerManager.builder!!.application
                            CipherHelper.getInstance().createKey(onApp, true)
                            SharePreferenceUtil.setFingerChangeEnabled(onApp, false)
                            SharePreferenceUtil.setFingerChange(onApp, false)
                        } else {
                            CipherHelper.getInstance().createKey(FingerManager.builder!!.application, false)
                        }
                    } else {
                        CipherHelper.getInstance().createKey(FingerManager.builder!!.application, false)
                    }

                    //开启指纹验证
                    if (fingerManager!!.cancellationSignal == null) {
                        fingerManager.cancellationSignal = CancellationSignal()
                    }
                    if (fingerManager.cancellationSignal!!.isCanceled) {
                        fingerManager.cancellationSignal = CancellationSignal()
                    }
                    fingerManager.biometricPrompt!!.authenticate(fingerManager.cancellationSignal!!)
                }
                // Missing enrolment and missing hardware only show a toast; onFingerprintResult is
                // not called in either case.
                FingerManager.SupportResult.SUPPORT_WITHOUT_DATA ->
                    //需要在本机-设置中开启指纹验证功能
                    ToastUtils.show("您需要在本机-设置中开启指纹验证功能")
                FingerManager.SupportResult.DEVICE_UNSUPPORTED ->
                    //您的设备不支持指纹识别
                    ToastUtils.show("您的设备不支持指纹识别")
                else -> {

                }
            }
        }
    }

    /**
     * 回调指纹相关的结果信息*/
    @CallSuper
    open fun onFingerprintResult(success: Boolean){

    }

    /**
     * titleBar 的点击事件
     */

    open fun setTitleBarClickListener(titleBar: CommonTitleBar, clickListener: (position: Int) -> Unit) {
        // Only the position of the click is forwarded; the view and type are dropped.
        titleBar.setOnTitleBarListener(object : CommonTitleBar.OnTitleBarListener {
            override fun onTitleBarClick(v: View?, position: Int, type: String?) {
                clickListener(position)
            }
        })
    }

    /**
     * Called by openFingerprint(true) in place of saving the enabled flag; the base version does
     * nothing.
     */
    @CallSuper
    open fun onFingerprintEnabled() {}


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results carrying fingerprintRequestCode are handled here. All other results go to
        // UMShareAPI so that share callbacks from its SDK still arrive.
        if(requestCode == fingerprintRequestCode){
            //到这里，说明用户已经输入了锁屏密码
            if (resultCode == RESULT_OK) {
                ToastUtils.show("验证成功")
                onFingerprintResult(true)
            } else {
                //验证失败
                onFingerprintResult(false)
            }
        }else{
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        // The identity check means only the activity whose builder is still installed cancels the
        // shared signal and clears the prompt and builder. State installed later by another
        // activity is left alone.
        if (fingerBuilder != null && FingerManager.builder === fingerBuilder) {
            FingerManager.instance?.cancellationSignal?.cancel()
            FingerManager.instance?.biometricPrompt = null
            FingerManager.builder = null
        }
        fingerBuilder = null
        super.onDestroy()
    }
}
