/*
 * Robolectric tests check MainActivity after startLoggedIn has opened it. The bottom navigation
 * and the pager must agree with the config, and the back key must move the task to the back
 * instead of finishing. The update tests edit the server's app_release record before launching, so
 * the version check sees it. A newer version_name gives a popup that can be closed; adding
 * min_version makes it forced, with a download that ends in an APK install request.
 */
package com.alberio.component.main

import android.view.KeyEvent
import android.view.View
import com.alberio.app.pass
import com.alberio.app.startLoggedIn
import com.alberio.app.tap
import com.alberio.app.waitUntil
import com.alberio.app.findText
import com.alberio.component.main.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Server

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @Test
    fun tabsFollowTheConfigAndBackMovesTheTaskToTheBack() {
        val main = startLoggedIn() as MainActivity
        val b = main.mViewDataBinding
        // a tab shows when the config names it and its module is in the build
        assertEquals(b.navView.menu.size(), b.viewPager.adapter!!.itemCount)
        // The customer tab's menu title comes from the navigation menu resource.
        assertEquals("客户中心", b.navView.menu.findItem(R.id.navigation_customer_center).title)
        // Only a key-down event is sent, and that is enough to move the task back.
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(shadowOf(main).isTaskMovedToBack)
        assertFalse(main.isFinishing)
    }

    @Test
    fun updateCheckOffersTheNewVersionInAPopupThatCanBeClosed() {
        // Before launch, the server's release record gets version_name 1.1.0, so the update check
        // offers it.
        Server.state().`object`("app_release").addProperty("version_name", "1.1.0")
        val main = startLoggedIn()
        // pass(1000) runs before waiting for the popup to appear.
        pass(1000)
        waitUntil { main.findText("发现新版本") != null }
        val close = main.window.decorView.findViewById<View>(com.alberio.common.R.id.iv_cancel)
        assertTrue(close.isShown)
        close.performClick()
        pass(0)
        assertNull(main.findText("发现新版本"))
    }

    @Test
    fun forcedUpdateCantBeClosedAndDownloadsTheApk() {
        Server.state().`object`("app_release").addProperty("version_name", "1.1.0")
        // Setting min_version as well turns it into a forced update, so the close icon is hidden.
        Server.state().`object`("app_release").addProperty("min_version", "1.1.0")
        val main = startLoggedIn()
        pass(1000)
        waitUntil { main.findText("发现新版本") != null }
        assertFalse(main.window.decorView.findViewById<View>(com.alberio.common.R.id.iv_cancel).isShown)
        main.tap("立即更新")
        // Tapping update shows a ProgressDialog. The download ends by starting an activity for the
        // APK MIME type, and the popup stays open throughout.
        assertTrue(ShadowDialog.getLatestDialog() is android.app.ProgressDialog)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { app.peekNextStartedActivity() != null }
        assertEquals("application/vnd.android.package-archive", app.nextStartedActivity.type)
        assertTrue(main.findText("发现新版本") != null)
    }
}
