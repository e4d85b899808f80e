/*
 * Robolectric tests drive the login screens against the in-process Server: they type into the
 * data-bound views, click, and then check toasts, the values MMKVHelper holds and the activity
 * started next. Each test begins from startToLogin, and answers that arrive later are awaited with
 * waitUntil instead of being asserted at once. SMS codes are read back from Server.state(), so the
 * tests never hard-code a code. After a successful login, the tests check what was stored and the
 * MainActivity or web page that follows.
 */
package com.alberio.component.login

import android.widget.EditText
import com.alberio.app.launchStarted
import com.alberio.app.launchedWebPage
import com.alberio.app.pass
import com.alberio.app.startToLogin
import com.alberio.app.tap
import com.alberio.app.waitUntil
import com.alberio.app.findText
import com.alberio.common.helper.MMKVHelper
import com.alberio.common.model.CommonConfigModel
import com.alberio.component.login.ui.ForgetPwdActivity
import com.alberio.component.login.ui.LoginActivity
import com.alberio.component.main.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.Server

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun loginBySmsCodeOpensTheMainTabs() {
        val login = startToLogin() as LoginActivity
        val b = login.mViewDataBinding
        assertEquals("欢迎登录", b.tvLoginTitle.text.toString())
        login.tap("验证码登录")
        // A seven-digit number is too short, so asking for a code is refused with the wrong-number
        // toast.
        b.passwordViewConfirm.setText("1380000")
        b.tvCode.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())

        b.passwordViewConfirm.setText("13800000001")
        b.tvCode.performClick()
        // Once the server accepts the request, the code button's label becomes a countdown, and
        // the button stays disabled while it counts.
        waitUntil { b.tvCode.text.startsWith("已发送(") }
        assertFalse(b.tvCode.isEnabled)
        // A five-character code leaves the login button disabled; the code the server actually
        // issued enables it.
        b.passwordView.setText("12345")
        assertFalse(b.login.isEnabled)
        b.passwordView.setText(Server.state().smsCodeFor("13800000001"))
        assertTrue(b.login.isEnabled)
        // Even with valid input, login is refused with a toast until the agreement checkbox is
        // ticked.
        b.login.performClick()
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())

        b.checkBox.performClick()
        b.login.performClick()
        // A finished LoginActivity marks success; the server URL, a non-empty token and the phone
        // number must then be in MMKV.
        waitUntil { login.isFinishing }
        assertEquals(Server.url(), MMKVHelper.getString("key_base_url"))
        assertTrue(MMKVHelper.getString("key_global_token").isNotEmpty())
        assertEquals("13800000001", MMKVHelper.getString("key_login_telephone"))
        val main = launchStarted() as MainActivity
        // The main screen receives the config as a serializable extra, and all four tabs must be
        // switched on in it.
        val config = main.intent.getSerializableExtra("commonConfigModel") as CommonConfigModel
        assertTrue(config.tabs!!.home && config.tabs!!.course && config.tabs!!.custom && config.tabs!!.my)
    }

    @Test
    fun loginByPasswordShowsTheServersMessageForAWrongOne() {
        val login = startToLogin() as LoginActivity
        val b = login.mViewDataBinding
        b.checkBox.performClick()
        b.passwordViewConfirm.setText("13900000002")
        b.passwordView.setText("xyz1234")
        // Seven characters keep the button disabled, while eight enable it, so the wrong
        // eight-character password reaches the server. The server's error text then appears as the
        // toast and the screen stays open.
        assertFalse(b.login.isEnabled)
        b.passwordView.setText("xyz12346")
        b.login.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertFalse(login.isFinishing)

        b.passwordView.setText("xyz12345")
        b.login.performClick()
        waitUntil { login.isFinishing }
        // A password login stores the number under the account key, not the telephone key that the
        // SMS login checks.
        assertEquals("13900000002", MMKVHelper.getString("key_login_account"))
        assertTrue(launchStarted() is MainActivity)
    }

    @Test
    fun forgottenPasswordIsResetAndTheNewOneLogsIn() {
        val login = startToLogin() as LoginActivity
        login.tap("忘记密码？")
        // The forgotten-password link starts ForgetPwdActivity, which needs its own SMS code from
        // the server.
        val forget = launchStarted() as ForgetPwdActivity
        val f = forget.mViewDataBinding
        f.edtTelephone.setText("13800000001")
        f.tvCode.performClick()
        waitUntil { f.tvCode.text.startsWith("已发送(") }
        f.edtCode.setText(Server.state().smsCodeFor("13800000001"))
        f.edtPassword.setText("newpass88")
        f.edtVerifyPassword.setText("newpass88")
        f.btnConfirm.performClick()
        waitUntil { forget.isFinishing }
        // A successful reset finishes the reset screen with a success toast.
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast())

        // The test returns to the same LoginActivity: another password is now rejected and only
        // the new one logs in.
        val b = login.mViewDataBinding
        b.checkBox.performClick()
        b.passwordViewConfirm.setText("13800000001")
        b.passwordView.setText("abc12345")
        b.login.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        b.passwordView.setText("newpass88")
        b.login.performClick()
        waitUntil { login.isFinishing }
    }

    @Test
    fun sevenQuickTapsOnTheLogoAskForThePassword() {
        val login = startToLogin() as LoginActivity
        // Seven clicks on the logo open a password dialog; pass(0) runs before the dialog is
        // looked for.
        repeat(7) { login.mViewDataBinding.imageView.performClick() }
        pass(0)
        assertNotNull(login.findText("请输入密码"))
        // The dialog's input field comes from the common module's resources, so it is found
        // through the window, not the binding.
        val pwd = login.window.decorView.findViewById<EditText>(com.alberio.common.R.id.edt_pwd)
        pwd.setText("1234")
        login.tap("确定")
        // A wrong entry shows a toast and keeps the dialog, while "0303" closes it.
        assertEquals("密码错了!!", ShadowToast.getTextOfLatestToast())
        pwd.setText("0303")
        login.tap("确定")
        assertNull(login.findText("请输入密码"))
    }

    @Test
    fun registerLinkOpensTheRegisterPage() {
        val login = startToLogin()
        login.tap("立即注册")
        // The register link opens a web page at the server's URL plus the register route.
        assertEquals(Server.url() + "/#/user/register", launchedWebPage())
    }
}
