/*
 * Stands in for the phone with Robolectric's fingerprint, keyguard and biometric prompt shadows,
 * while MMKV flags record whether fingerprint login is switched on. phone sets the hardware state
 * for each test. secondLogin logs in by password and accepts the fingerprint offer. It then calls
 * onLoginOut and logs in again until a biometric prompt is current. The tests answer that prompt
 * with a failure, a success or a lockout, or preset the flags to cover the switched-off and
 * unsupported cases. Each shadow action is followed by pass(0) before its result is read.
 */
package com.alberio.component.login

import android.app.Activity
import android.app.KeyguardManager
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.support.v4.media.session.MediaSessionCompat
import com.alberio.app.launchStarted
import com.alberio.app.pass
import com.alberio.app.startToLogin
import com.alberio.app.tap
import com.alberio.app.waitUntil
import com.alberio.app.findText
import com.alberio.common.helper.MMKVHelper
import com.alberio.component.login.ui.LoginActivity
import com.alberio.component.main.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowToast

/** Fingerprint login; Robolectric's fingerprint and biometric shadows are the phone. */
@RunWith(RobolectricTestRunner::class)
class FingerprintTest {

    /**
     * The device always has one enrolled fingerprint and a secure lock screen. Only hardware
     * detection varies between tests.
     */
    private fun phone(fingerprintHardware: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val fingerprints = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        fingerprints.setIsHardwareDetected(fingerprintHardware)
        fingerprints.setDefaultFingerprints(1)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
    }

    private fun LoginActivity.loginByPassword() {
        val b = mViewDataBinding
        // performClick toggles the box, so it is clicked only when unchecked. A second click would
        // clear the agreement again.
        if (!b.checkBox.isChecked) b.checkBox.performClick()
        // The phone number goes into passwordViewConfirm and the password into passwordView.
        b.passwordViewConfirm.setText("13800000001")
        b.passwordView.setText("abc12345")
        b.login.performClick()
    }

    /** A first login with the offer taken, then the login expires and the user logs in again. */
    private fun secondLogin(): LoginActivity {
        val first = startToLogin() as LoginActivity
        first.loginByPassword()
        waitUntil { first.findText("为保障您的账户安全性，请您开启指纹验证功能") != null }
        first.tap("确定")
        // Accepting the offer must store key_fingerprint_open before the main screen opens.
        assertTrue(MMKVHelper.containsKey("key_fingerprint_open"))
        waitUntil { first.isFinishing }
        assertTrue(launchStarted() is MainActivity)
        MediaSessionCompat.onLoginOut()
        pass(0)
        // After onLoginOut the next started activity is the login screen again.
        val login = launchStarted() as LoginActivity
        login.loginByPassword()
        // With the flag stored, a password login raises a biometric prompt instead of finishing.
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        return login
    }

    @Test
    fun fingerprintOfferedAfterFirstLoginThenAskedForAtTheNext() {
        phone(fingerprintHardware = true)
        val login = secondLogin()
        ShadowBiometricPrompt.failCurrentSessionOnce()
        pass(0)
        assertEquals("指纹无法识别", ShadowToast.getTextOfLatestToast())
        // A single failed scan only toasts and leaves the login screen open for another try.
        assertFalse(login.isFinishing)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        pass(0)
        assertTrue(login.isFinishing)
        assertTrue(launchStarted() is MainActivity)
    }

    @Test
    fun tooManyFailuresAskForTheLockScreenPassword() {
        phone(fingerprintHardware = true)
        val login = secondLogin()
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "尝试次数过多")
        pass(0)
        assertEquals("指纹认证失败五次,尝试锁屏密码登录", ShadowToast.getTextOfLatestToast())
        // A lockout error starts a lock-screen credential check for a result.
        val credential = shadowOf(login).nextStartedActivityForResult
        assertNotNull(credential)
        // Feeding RESULT_OK back for that intent completes the login.
        shadowOf(login).receiveResult(credential.intent, Activity.RESULT_OK, null)
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast())
        assertTrue(login.isFinishing)
    }

    @Test
    fun fingerprintTurnedOffIsNotAskedFor() {
        phone(fingerprintHardware = true)
        MMKVHelper.putBoolean("key_fingerprint_open", false) // what the settings switch stores when turned off
        // The stored account matches the number loginByPassword types, so only the switch differs
        // from secondLogin's state.
        MMKVHelper.putString("key_login_account", "13800000001")
        val login = startToLogin() as LoginActivity
        login.loginByPassword()
        waitUntil { login.isFinishing }
        assertTrue(launchStarted() is MainActivity)
    }

    @Test
    fun fingerprintOnButNotSupportedSaysSo() {
        phone(fingerprintHardware = false)
        MMKVHelper.putBoolean("key_fingerprint_open", true)
        MMKVHelper.putString("key_login_account", "13800000001")
        val login = startToLogin() as LoginActivity
        login.loginByPassword()
        // The flag is on but no hardware is detected. The screen asks the user to enable
        // fingerprint in settings and stays open.
        waitUntil { login.findText("您需要在本机-设置中开启指纹验证功能") != null }
        assertFalse(login.isFinishing)
    }
}
