/*
 * Robolectric tests of the mine module's settings screens, each starting with loginAs() and
 * driving real activities through taps and typed text. Outcomes are read from toasts, MMKV keys or
 * Server state. Both logout paths count as finished once MMKV's key_global_token reads empty, so
 * the assertions after that only run once the confirm dialog's action has completed.
 */
package com.alberio.component.mine

import com.alberio.app.loginAs
import com.alberio.app.findText
import com.alberio.app.tap
import com.alberio.app.waitUntil
import android.widget.EditText
import android.widget.TextView
import com.alberio.app.launchStarted
import com.alberio.common.helper.MMKVHelper
import com.alberio.component.mine.ui.setting.ChangePasswordActivity
import com.alberio.component.mine.ui.setting.SettingActivity
import com.alberio.component.mine.ui.setting.UrlManagerActivity
import com.alberio.manager.BaseUrlManager
import com.alberio.common.config.Url
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.Server

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun versionUpdateCheckAndLogout() {
        loginAs()
        // setup() takes the activity through create, start and resume, so its views exist before
        // findViewById; only the ending of the version label is compared.
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertTrue(activity.findViewById<TextView>(R.id.tv_version).text.toString().endsWith("1.0.0"))

        activity.findViewById<TextView>(R.id.tv_check_update).tap()
        // The update check answers asynchronously, so the test polls for the toast instead of
        // reading it right after the tap.
        waitUntil { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }

        activity.findViewById<TextView>(R.id.btn_quit).tap()
        // The quit button opens a confirm dialog, whose button is found by its text on the decor
        // view once it is shown.
        waitUntil { activity.window.decorView.findText("确定") != null }
        activity.window.decorView.findText("确定")!!.tap()
        // key_login_token is only checked after key_global_token has emptied, so both are read
        // after the logout step.
        waitUntil { MMKVHelper.getString("key_global_token").isEmpty() }
        assertEquals("", MMKVHelper.getString("key_login_token"))
    }

    @Test
    fun changePasswordChecksFieldsThenChangesIt() {
        loginAs()
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        val confirm = activity.findViewById<TextView>(R.id.btn_confirm)
        // With every field empty the old password is reported first, and the toast is already
        // there right after the tap.
        confirm.tap()
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.edt_old_password).setText("abc12345")
        activity.findViewById<EditText>(R.id.edt_new_password).setText("new12345")
        confirm.tap()
        // With old and new filled but the confirmation empty, the next message follows, so the
        // fields are checked in order.
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.edt_confirm_password).setText("new12345")
        confirm.tap()
        waitUntil { ShadowToast.getTextOfLatestToast() == "密码修改成功" }
        // The change reaches Server: the account under 13800000001 in Server.state() now holds the
        // new password.
        assertEquals("new12345", Server.state().accountByMobile("13800000001").get("password").asString)
    }

    @Test
    fun environmentSwitchKeepsTheServerFromTheSetting() {
        loginAs()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        repeat(7) { settings.titleBar.performClick() } // seven quick taps on the title open the password popup
        waitUntil { settings.findViewById<EditText>(R.id.edt_pwd) != null }
        // The code typed into the popup's edt_pwd; confirming it starts UrlManagerActivity, which
        // launchStarted() then builds.
        settings.findViewById<EditText>(R.id.edt_pwd).setText("0303")
        settings.findViewById<TextView>(R.id.btn_confirm).tap()
        val activity = launchStarted() as UrlManagerActivity
        // Waits for the environment list, then taps the label's parent row, which takes the
        // selection.
        waitUntil { activity.window.decorView.findText("开发环境") != null }
        (activity.window.decorView.findText("开发环境")!!.parent as android.view.View).tap()
        activity.findViewById<TextView>(R.id.btn_save).tap()
        waitUntil { activity.window.decorView.findText("确定") != null }
        activity.window.decorView.findText("确定")!!.tap()
        // Saving asks for confirmation and then logs the user out, which the emptied token marks.
        waitUntil { MMKVHelper.getString("key_global_token").isEmpty() }
        assertEquals("开发环境", BaseUrlManager.getCurrentBaseUrl()!!.serverName)
        // decodeBool defaults to true here, so the assertion passes only if key_user_login was
        // written as false.
        assertFalse(com.tencent.mmkv.MMKV.defaultMMKV()!!.decodeBool("key_user_login", true))
        // the addresses in the list are never used: the app still talks to the server stand-in
        assertEquals(Server.url(), Url.loginUrl)
    }
}
