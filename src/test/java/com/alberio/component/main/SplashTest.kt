/*
 * Robolectric tests cover the launch path: the privacy popup, the all-files storage permission,
 * and whether the splash opens login or the main tabs. The consent key is written only when the
 * user agrees, and a declined popup finishes the splash. allFilesAccess sets the app-op that the
 * permission check reads. It denies access before the user agrees, so the settings page is
 * requested, then allows it before that page's result comes back. Later launches depend on MMKV
 * values and on the token the server recognises.
 */
package com.alberio.component.main

import android.app.Activity
import android.app.AppOpsManager
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.alberio.app.launchApp
import com.alberio.app.launchedWebPage
import com.alberio.app.launchStarted
import com.alberio.app.pass
import com.alberio.app.startLoggedIn
import com.alberio.app.tap
import com.alberio.app.waitUntil
import com.alberio.app.findText
import com.alberio.common.helper.HttpHeaderHelper
import com.alberio.common.helper.MMKVHelper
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Test
    fun firstLaunchAsksForPrivacyThenStorageThenOpensLogin() {
        var splash = launchApp()
        // The popup is not there at once; it appears after pass(1000).
        assertNull(splash.findText("同意"))
        pass(1000)
        splash.tap("不同意")
        // Declining finishes the splash and leaves the consent key unset.
        assertTrue(splash.isFinishing)
        assertFalse(MMKVHelper.containsKey("key_agree_privacy_policy"))

        splash = launchApp()
        pass(1000)
        // With access denied, agreeing must send the user to the all-files access settings page.
        allFilesAccess(AppOpsManager.MODE_ERRORED)
        splash.tap("同意")
        assertTrue(MMKVHelper.containsKey("key_agree_privacy_policy"))
        // the storage permission: the all-files access page, where the user allows it
        val settings = shadowOf(splash).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        // The result is delivered only after access is allowed; after pass(2000), login starts and
        // the splash finishes.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_OK, null)
        pass(2000)
        assertTrue(launchStarted() is LoginActivity)
        assertTrue(splash.isFinishing)
    }

    /**
     * Sets the MANAGE_EXTERNAL_STORAGE app-op for this app's uid and package to the given mode.
     */
    private fun allFilesAccess(mode: Int) {
        val app = RuntimeEnvironment.getApplication()
        app.getSystemService(AppOpsManager::class.java)
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
    }

    @Test
    fun laterLaunchWithLoginStoredOpensMainTabs() {
        val main = startLoggedIn()
        assertTrue(main is MainActivity)
        assertNotNull(main.intent.getSerializableExtra("commonConfigModel"))
    }

    @Test
    fun laterLaunchWithAnUnknownTokenOpensLogin() {
        // The stored flags mark a logged-in user, but the "expired" header token is one the server
        // does not know, so the splash ends at login.
        MMKVHelper.putBoolean("key_agree_privacy_policy", true)
        MMKVHelper.putBoolean("key_user_login", true)
        MMKVHelper.putString("key_base_url", Server.url())
        HttpHeaderHelper.setRxHttpHeader("expired")
        val splash = launchApp()
        pass(3000)
        waitUntil { splash.isFinishing }
        assertTrue(launchStarted() is LoginActivity)
    }

    @Test
    fun privacyPopupLinksOpenTheAgreementAndPrivacyPages() {
        val splash = launchApp()
        pass(1000)
        val content = splash.window.decorView.findViewById<TextView>(R.id.tv_content)
        // The spans are taken in text order: the first opens the agreement page and the second the
        // privacy page.
        val links = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        links[0].onClick(content)
        assertTrue(launchedWebPage().endsWith("/#/explain/agreement"))
        links[1].onClick(content)
        val privacy = launchedWebPage()
        assertEquals(Server.url() + "/#/explain/privacyNew", privacy)
        // The privacy URL is fetched from the server, and its page must contain the privacy-policy
        // title.
        assertTrue(java.net.URL(privacy).readText().contains("隐私政策"))
    }
}
