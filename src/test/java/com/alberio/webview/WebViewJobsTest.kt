/*
 * Exercises the work around the web container that reaches outside it: the page's file chooser,
 * the downloaded document preview, the share sheet, the insure QR popup and the photo capture and
 * crop flow. Each test starts from setUp, which moves the clock, grants permissions and installs a
 * fresh in-memory media store. Saved files can then be checked as rows with a collection and a
 * file on disk. Outgoing intents are caught by the activity shadow and answered with
 * receiveResult, and popups are found among the decor view's children after the main looper is
 * idled.
 */
package com.alberio.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.alberio.app.waitUntil
import com.alberio.app.findText
import com.alberio.app.texts
import com.alberio.app.launchStarted
import com.alberio.common.helper.ArouterHelpter
import com.alberio.common.helper.PhotoHelper
import com.alberio.common.model.ShareModel
import com.alberio.common.ui.CommonFilePreviewActivity
import com.alberio.common.views.popup.ChoosePicturePopup
import com.alberio.share.bean.ShareContentBean
import com.alberio.webview.databinding.ActivityCommonTbsWebViewBinding
import com.alberio.webview.ui.CommonTbsWebViewActivity
import com.alberio.webview.ui.CommonWebViewActivity
import com.alberio.webview.ui.TbsFilePreviewActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.Server
import java.io.File

/** The jobs around the H5 container: file chooser, document preview, share, QR popup, photos. */
@RunWith(RobolectricTestRunner::class)
class WebViewJobsTest {

    /**
     * Recreated in setUp for every test, so rows from one test never show up in the next.
     */
    private lateinit var media: MediaStoreProvider
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // the app's no-repeat click listeners drop taps within 500 ms of the clock's start
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        // Granted before any screen opens, so storage, camera and location checks already pass
        // when a screen starts.
        grantPermissions()
        media = MediaStoreProvider.install()
    }

    private fun openPage(share: ShareModel? = null): CommonWebViewActivity {
        // The optional share model goes through the router with the URL; passing one makes the
        // share button work without the page calling isShare.
        ArouterHelpter.openWebView(Server.url() + "/files/course.html", share)
        return launchStarted() as CommonWebViewActivity
    }

    /**
     * Same unwrapping as in CommonWebViewActivityTest: the WebView is the first child of the
     * activity's webView container.
     */
    private fun CommonWebViewActivity.page(): WebView = webView!!.getChildAt(0) as WebView

    @Test
    fun pageUploadFieldGetsPictureFromAlbum() {
        val activity = openPage()
        var chosen: Array<Uri>? = null
        // The lambda is the page's value callback, and returning true means the activity takes
        // over and will answer it later.
        val handled = shadowOf(activity.page()).webChromeClient
            .onShowFileChooser(activity.page(), { chosen = it }, null)
        assertTrue(handled)

        activity.findText("从相册选择")!!.performClick()
        // The album pick is started for a result, and RESULT_OK with a data URI must hand the page
        // an array holding exactly that URI; the URI is never inserted into the media store.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = Uri.parse("content://media/external/images/media/7")
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        assertArrayEquals(arrayOf(photo), chosen)
    }

    @Test
    fun pageUploadFieldIsCancelledWhenThePicturePopupIsClosed() {
        val activity = openPage()
        var answered = false
        // The callback records whether it was answered with null, which is how a WebView chooser
        // is cancelled.
        shadowOf(activity.page()).webChromeClient
            .onShowFileChooser(activity.page(), { answered = it == null }, null)
        // Idling lets the popup attach before it is searched for, and idling again after the tap
        // lets its dismissal and the callback run.
        ShadowLooper.idleMainLooper()
        val decor = activity.window.decorView as android.view.ViewGroup
        // a tap on the dimmed area outside the sheet
        (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<ChoosePicturePopup>().single().performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(answered)
    }

    @Test
    fun documentIsDownloadedIntoDownloadsAndShown() {
        ArouterHelpter.openTbsFile(Server.url() + "/files/notice.txt", "投保须知")
        val activity = launchStarted() as TbsFilePreviewActivity
        assertEquals("投保须知", activity.titleBar.titleView!!.text.toString())

        // The test polls until the reader view exists before looking for the saved row.
        waitUntil { activity.readerView != null }
        // single fails if the download was stored twice or under another name; the provider's
        // insert added the trailing slash to the relative path.
        val saved = media.files.single { it.getAsString("_display_name") == "notice.txt" }
        assertEquals("Download/", saved.getAsString("relative_path"))
        // The file on disk holds the downloaded text, so the screen wrote through the row's output
        // stream.
        assertTrue(File(saved.getAsString("_data")).readText().contains("犹豫期为15天"))
        ShadowLooper.idleMainLooper()
        assertTrue(activity.readerView!!.isShown)
        assertTrue(texts(activity.window.decorView).any { it.contains("犹豫期为15天") })
    }

    @Test
    fun shareSheetSendsToWeChatAndSavesPicture() {
        val share = ShareModel("", Server.url() + "/files/course.html", "什么是保险", "第一课", null, null, 0, 0, false)
        val activity = openPage(share)
        activity.titleBar.rightTextView!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(com.alberio.common.R.id.tv_wx_moments).performClick()
        // the share service reports the share done: the sheet closes and no failure is shown
        assertFalse(dialog.isShowing)
        assertNull(ShadowToast.getTextOfLatestToast())

        // a picture share offers "保存图片": it goes to the phone's album
        val poster = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        // A bitmap share offers a save option. Saving inserts into the external images collection
        // and shows a toast once the main looper runs.
        activity.showShareDialog(ShareContentBean(ShareContentBean.ShareType.IMAGE_BITMAP_TYPE, poster, null, null, null, "海报"))
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.alberio.common.R.id.tv_save).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("已保存到手机相册", ShadowToast.getTextOfLatestToast())
        assertTrue(media.files.any { it.getAsString("collection") == MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() })
    }

    @Test
    fun insureQrCodeIsShownAndSavedToAlbum() {
        val activity = openPage()
        val bridge = shadowOf(activity.page()).getJavascriptInterface("luckyinsAndroid")
            as CommonWebViewActivity.AppTokenClass
        bridge.showQrcode("""{"url":"${Server.url()}/files/qr.png"}""")
        // Idling with a one-second advance lets the popup and its delayed work run before its text
        // is searched.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertNotNull(activity.findText("扫码投保"))

        // Saving asks for confirmation first, and only the confirm button writes the image.
        activity.findText("保存二维码")!!.performClick()
        assertNotNull(activity.findText("是否保存到手机相册?"))
        activity.findText("确定")!!.performClick()
        // The wait is wrapped so that a timeout reports the last toast seen, which tells a failed
        // save apart from a missing one.
        try {
            waitUntil { ShadowToast.getTextOfLatestToast() == "已保存到手机相册" }
        } catch (e: AssertionError) { throw AssertionError("toast ${ShadowToast.getTextOfLatestToast()}") }
        assertTrue(media.files.any { it.getAsString("collection") == MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() })
    }

    @Test
    fun photoIsTakenAndCroppedToSquare() {
        val activity = openPage()
        var result: Uri? = null
        // With true as the second argument, the capture result is followed by a crop request, as
        // the steps below expect; the lambda receives the final URI.
        PhotoHelper.showChoosePicturePopup(activity, true) { result = it }
        activity.findText("拍照")!!.performClick()

        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera writes to the URI it was given in EXTRA_OUTPUT, so an empty result intent is
        // enough.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())

        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        // The crop reads the photo the camera just wrote and asks for an output 300 wide with
        // aspectX 1.
        assertEquals(camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT), crop.intent.data)
        assertEquals(300, crop.intent.getIntExtra("outputX", 0))
        assertEquals(1, crop.intent.getIntExtra("aspectX", 0))
        val output = crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent())
        // The popup's callback gets the crop's output URI, not the camera's.
        assertEquals(output, result)
    }

    @Test
    fun unroutedScreensOpenFromTheirIntents() {
        // These two screens are built straight from explicit intents instead of through the
        // router.
        val preview = Robolectric.buildActivity(CommonFilePreviewActivity::class.java,
            Intent(app, CommonFilePreviewActivity::class.java).putExtra("common_file_url", "${Server.url()}/files/clause.pdf"))
            .setup().get()
        assertNotNull(preview.findText("${Server.url()}/files/clause.pdf"))

        val bare = Robolectric.buildActivity(CommonTbsWebViewActivity::class.java,
            Intent(app, CommonTbsWebViewActivity::class.java)).setup().get()
        val container = (bare.mViewDataBinding as ActivityCommonTbsWebViewBinding).webViewContainer
        // Unlike CommonWebViewActivity, webView here is itself the container's first child, and a
        // bare intent with no URL still leaves it visible.
        assertEquals(bare.webView, container.getChildAt(0))
        assertEquals(View.VISIBLE, bare.webView!!.visibility)
    }
}
