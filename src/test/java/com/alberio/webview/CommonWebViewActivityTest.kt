/*
 * Drives the activity that hosts a web page under Robolectric, opened by URL through the router.
 * The WebView shadow loads nothing and calls no client, so each test fires the chrome and view
 * clients itself, then reads back the loaded URL, the title bar and the started intents. The
 * page's script side is played by calling the object registered as "luckyinsAndroid" directly. The
 * course tests log in, open course 301 and let the on-screen study timer tick. They then leave the
 * page and poll the test server's "course_reports" list until the report from leaving arrives.
 */
package com.alberio.webview

import android.app.Activity
import android.view.View
import android.webkit.WebView
import com.alberio.app.waitUntil
import com.alberio.app.loginAs
import com.alberio.app.findText
import com.alberio.app.launchStarted
import com.alberio.common.helper.ArouterHelpter
import com.alberio.common.helper.CourseHelper
import com.alberio.common.model.CourseDetailModel
import com.alberio.common.model.ShareModel
import com.alberio.common.views.dialog.CommonShareDialog
import com.alberio.common.views.popup.InsureCodePopupView
import com.alberio.webview.databinding.ActivityCommonWebViewBinding
import com.alberio.webview.ui.CommonWebViewActivity
import com.alberio.webview.ui.TbsFilePreviewActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.CourseApi
import server.Server

/** The H5 container (J11) as the app opens it through /webView/webview_service. */
@RunWith(RobolectricTestRunner::class)
class CommonWebViewActivityTest {

    private val pageUrl get() = Server.url() + "/files/course.html"

    /**
     * The activity's webView is a container, and the WebView whose shadow the tests drive is its
     * first child; the !! fails the test if the container was never built.
     */
    private fun CommonWebViewActivity.page(): WebView = webView!!.getChildAt(0) as WebView

    @Test
    fun loadsPageShowsTitleAndClosesAfterConfirm() {
        ArouterHelpter.openWebView(pageUrl)
        val activity = launchStarted() as CommonWebViewActivity
        val page = shadowOf(activity.page())
        assertEquals(pageUrl, page.lastLoadedUrl)
        // Only the suffix is checked, since the rest is the platform's default agent string.
        assertTrue(activity.page().settings.userAgentString.endsWith("; cbtApp"))

        // The title has 15 characters, and the bar is expected to show its first 12 followed by
        // "...".
        page.webChromeClient.onReceivedTitle(activity.page(), "保险基础知识第一课：什么是保险")
        assertEquals("保险基础知识第一课：什么...", activity.titleBar.titleView!!.text.toString())
        // A page opened with no share data leaves the right-hand share text hidden.
        assertEquals(View.GONE, activity.titleBar.rightTextView!!.visibility)

        // a second page in the history brings the close button
        page.pushEntryToHistory(pageUrl)
        page.pushEntryToHistory("$pageUrl#part2")
        // The shadow only records the two history entries; the close button is checked after the
        // test itself reports the second entry as finished.
        page.webViewClient.onPageFinished(activity.page(), "$pageUrl#part2")
        assertEquals(View.VISIBLE, activity.titleBar.closeView!!.visibility)
        activity.titleBar.closeView!!.performClick()
        // Closing is not immediate: the close button first puts up a confirm prompt, and only its
        // confirm button finishes the activity.
        assertNotNull(activity.findText("是否关闭当前页面？"))
        activity.findText("确定")!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pageTalksToTheAppThroughLuckyinsAndroid() {
        loginAs()
        // The token is read from the key-value store under "key_global_token" after logging in; it
        // is the value the bridge is expected to hand out.
        val token = com.alberio.common.helper.MMKVHelper.getString("key_global_token")
        ArouterHelpter.openWebView(pageUrl)
        val activity = launchStarted() as CommonWebViewActivity
        // The cast fails unless the object registered under that name is the activity's
        // AppTokenClass.
        val bridge = shadowOf(activity.page()).getJavascriptInterface("luckyinsAndroid")
            as CommonWebViewActivity.AppTokenClass
        // The application shadow queues started activities, and each nextStartedActivity call
        // below takes the next one off that queue.
        val app = shadowOf(RuntimeEnvironment.getApplication())

        assertEquals(token, bridge.GetTokenFromAndroid())

        // isShare: the share button appears and opens the share sheet
        bridge.isShare("""{"url":"$pageUrl","title":"什么是保险","description":"第一课","image":"","is_sale_online":0,"sale_way":0}""")
        assertEquals(View.VISIBLE, activity.titleBar.rightTextView!!.visibility)
        activity.titleBar.rightTextView!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is CommonShareDialog)
        ShadowDialog.getLatestDialog().dismiss()
        bridge.hideShare("")
        assertEquals(View.GONE, activity.titleBar.rightTextView!!.visibility)
        bridge.isShowClose("")
        assertEquals(View.VISIBLE, activity.titleBar.closeView!!.visibility)

        // openWebView: an HTML page in a new container, a PDF in the document preview
        bridge.openWebView("""{"url":"${Server.url()}/files/other.html","type":"HTML"}""")
        assertEquals("${Server.url()}/files/other.html", app.nextStartedActivity.getStringExtra("extra_web_url"))
        // The type field picks the screen, not the file's extension: a .txt URL sent as "PDF"
        // still goes to TbsFilePreviewActivity, with the URL in the same extra.
        bridge.openWebView("""{"url":"${Server.url()}/files/notice.txt","type":"PDF"}""")
        val preview = app.nextStartedActivity
        assertEquals(TbsFilePreviewActivity::class.java.name, preview.component!!.className)
        assertEquals("${Server.url()}/files/notice.txt", preview.getStringExtra("extra_web_url"))

        // showQrcode: the scan-to-insure popup
        bridge.showQrcode("""{"url":"${Server.url()}/files/qr.png"}""")
        // The popup only appears among the decor view's children after the main looper runs its
        // queued work; single() fails if none or more than one is attached.
        ShadowLooper.idleMainLooper()
        val popup = (activity.window.decorView as android.view.ViewGroup).let { decor ->
            (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<InsureCodePopupView>().single()
        }
        assertTrue(popup.isShown)

        // registerSuccess: back to the caller with the new token
        bridge.registerSuccess("""{"token":"new-token"}""")
        // registerSuccess hands the new token back as the activity result and finishes, so a
        // caller that opened the page for a result receives it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("new-token", shadowOf(activity).resultIntent.getStringExtra("token"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pageOfAnotherSiteGetsNoToken() {
        loginAs()
        val token = com.alberio.common.helper.MMKVHelper.getString("key_global_token")
        ArouterHelpter.openWebView(pageUrl)
        val activity = launchStarted() as CommonWebViewActivity
        val page = shadowOf(activity.page())
        val bridge = page.getJavascriptInterface("luckyinsAndroid") as CommonWebViewActivity.AppTokenClass

        // the course page links on to another site, then the user comes back
        page.webViewClient.onPageStarted(activity.page(), "https://example.com/page.html", null)
        assertEquals("", bridge.GetTokenFromAndroid())
        page.webViewClient.onPageStarted(activity.page(), pageUrl, null)
        assertEquals(token, bridge.GetTokenFromAndroid())
    }

    /** Course 301 opened with study time, as the course list opens a web course. */
    private fun openCourse(): CommonWebViewActivity {
        loginAs()
        val share = ShareModel("", pageUrl, "什么是保险", "", null, null, 0, 0, false)
        // The course's link is the test page URL, so the container opens the same course.html as
        // the other tests; the id "301" is passed separately and comes back in the report.
        val course = CourseDetailModel("什么是保险", "", 3, null, null, pageUrl, 0, false, 0, share, 0, "1", null, false)
        CourseHelper.openCourseWithId(RuntimeEnvironment.getApplication(), course, "301")
        return launchStarted() as CommonWebViewActivity
    }

    @Test
    fun courseStudyTimeIsReportedOnLeaving() {
        val activity = openCourse()
        val binding = activity.mViewDataBinding as ActivityCommonWebViewBinding
        assertEquals(View.VISIBLE, binding.llStudyTime.visibility)

        // The timer starts at "00:00:00", and waiting for it to change ensures at least one second
        // was counted before leaving, which the seconds >= 1 check relies on.
        waitUntil { binding.tvStudyTime.text.toString() != "00:00:00" }
        // The text is captured before leaving, and the report's "played" field must equal it
        // exactly, e.g. "00:00:01".
        val shown = binding.tvStudyTime.text.toString()
        activity.titleBar.leftButton!!.performClick()
        assertTrue(activity.isFinishing)

        // The list is fetched once and then polled, so the wait relies on it growing as the server
        // stores reports; the test waits for a third entry and reads it at index 2.
        val reports = Server.state().list("course_reports")
        waitUntil { reports.size() == 3 }
        val report = reports[2] as JsonObject
        assertEquals("301", report["course_id"].asString)
        assertEquals(shown, report["played"].asString)
        val seconds = report["seconds"].asLong
        assertTrue(seconds >= 1)
        // the earlier 600 s of this account add up with the new report
        assertEquals(600 + seconds, CourseApi.studySeconds(Server.state(), 1001, null))
    }

    @Test
    fun courseStudyTimeIsReportedWhenClosedWithTheCloseButton() {
        val activity = openCourse()
        val binding = activity.mViewDataBinding as ActivityCommonWebViewBinding
        waitUntil { binding.tvStudyTime.text.toString() != "00:00:00" }

        // the page asks for the close button
        (shadowOf(activity.page()).getJavascriptInterface("luckyinsAndroid") as CommonWebViewActivity.AppTokenClass).isShowClose("")
        activity.titleBar.closeView!!.performClick()
        activity.findText("确定")!!.performClick()
        assertTrue(activity.isFinishing)

        val reports = Server.state().list("course_reports")
        waitUntil { reports.size() == 3 }
        assertEquals("301", (reports[2] as JsonObject)["course_id"].asString)
    }
}
