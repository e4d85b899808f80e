/*
 * Robolectric tests open the mine module's screens directly with Robolectric.buildActivity after
 * loginAs. Each test waits for the server's data to bind, then compares what the screen shows or
 * changed with the account record that mineUser reads from Server.state(). Tests that remove
 * favourites, delete plan books or upload an avatar assert on that record afterwards, so they
 * check the server side as well as the views. row climbs from a text view to the RecyclerView
 * child holding it, so taps land on the list row.
 */
package com.alberio.component.mine

import com.alberio.app.loginAs
import com.alberio.app.findText
import com.alberio.app.tap
import com.alberio.app.texts
import com.alberio.app.waitUntil
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alberio.webview.ui.CommonWebViewActivity
import android.widget.TextView
import com.alberio.component.mine.ui.PersonalInformationActivity
import com.alberio.component.mine.ui.attendance.AttendanceManageActivity
import com.alberio.component.mine.ui.collection.MyCollectionActivity
import com.alberio.component.mine.ui.plan.PlanManageActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Server
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MineScreensTest {

    @Test
    fun personalInformationShowsTheProfile() {
        loginAs()
        val activity = Robolectric.buildActivity(PersonalInformationActivity::class.java).setup().get()
        // The name is the last field to wait for; once it is bound, the rank and organisation are
        // checked straight away.
        waitUntil { activity.findViewById<TextView>(R.id.tv_name).text.toString() == "张晓明" }
        assertEquals("业务经理", activity.findViewById<TextView>(R.id.tv_rank).text.toString())
        assertEquals("华东分公司", activity.findViewById<TextView>(R.id.tv_organization).text.toString())
    }

    @Test
    fun attendanceShowsTheMonthCounts() {
        loginAs()
        val activity = Robolectric.buildActivity(AttendanceManageActivity::class.java).setup().get()
        waitUntil { activity.findViewById<TextView>(R.id.tv_attendance_days).text.isNotEmpty() }
        // YearMonth.toString() gives the year-month prefix that this month's day strings start
        // with, and only those marks count. For example, 20 marks with 17 of status 1 give "17"
        // and round(85.0) = 85, so the text must end in "85%". With no marks the rate is 0.
        val month = java.time.YearMonth.now().toString()
        val marks = mineUser().getAsJsonArray("attendance").map { it.asJsonObject }.filter { it["day"].asString.startsWith(month) }
        val attended = marks.count { it["status"].asInt == 1 }
        assertTrue(activity.findViewById<TextView>(R.id.tv_attendance_days).text.toString().contains("$attended"))
        val rate = if (marks.isEmpty()) 0 else Math.round(attended * 100.0 / marks.size)
        assertTrue(activity.findViewById<TextView>(R.id.tv_member_attendance).text.toString().endsWith("$rate%"))
    }

    @Test
    fun favouriteProductsListAndRemove() {
        loginAs()
        val activity = Robolectric.buildActivity(MyCollectionActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitUntil { root.findText("守护宝贝少儿重疾") != null && root.findText("小额门诊医疗险") != null }
        // The parents are climbed until one contains the collect icon; that view is the product's
        // row.
        var row: View = root.findText("守护宝贝少儿重疾")!!
        while (row.findViewById<View>(R.id.iv_collect) == null) row = row.parent as View
        row.findViewById<View>(R.id.iv_collect).tap()
        // After the removal, only product "104" may remain in the server's favourites.
        waitUntil { mineUser().getAsJsonArray("favorite_products").map { it.asString } == listOf("104") }
    }

    @Test
    fun planBooksPagedListNewestFirst() {
        loginAs()
        val activity = Robolectric.buildActivity(PlanManageActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitUntil { root.findText("王芳") != null && root.findText("赵强") != null }
        // newest first
        val names = texts(root).filter { it in listOf("王芳", "赵强") }
        assertEquals(listOf("王芳", "赵强"), names)
        // a plan book opens its page, which the server answers
        root.row("王芳").tap()
        // The started activity's extra_web_url must point at the server, whose page contains the
        // plan book's title.
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("extra_web_url")!!
        assertTrue(page.startsWith(Server.url()) && URL(page).readText().contains("安心百万医疗险 计划书"))
    }

    /** The row of a list (the RecyclerView's child) showing [text]. */
    private fun View.row(text: String): View {
        var view: View = findText(text)!!
        // This fails with a null-pointer exception if the text is absent, and with a
        // ClassCastException if no RecyclerView ancestor is reached.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    @Test
    fun avatarFromTheAlbumCroppedUploadedAndShown() {
        loginAs()
        // Permissions and the media-store provider are installed before the photo is inserted, so
        // the album insert and the pick can succeed.
        com.alberio.webview.grantPermissions()
        com.alberio.webview.MediaStoreProvider.install()
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val photo = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put("_display_name", "me.jpg") })!!
        resolver.openOutputStream(photo)!!.use { it.write(ByteArray(64) { 7 }) }
        val activity = Robolectric.buildActivity(PersonalInformationActivity::class.java).setup().get()
        waitUntil { activity.findViewById<TextView>(R.id.tv_name).text.toString() == "张晓明" }

        activity.findViewById<View>(R.id.rl_avatar).tap()
        activity.window.decorView.findText("从相册选择")!!.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Returning the photo's URI from the pick must start a crop request on that same URI.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        assertEquals(photo, crop.intent.data)
        // the cropper writes the square picture to the output it was given
        val square = ByteArrayOutputStream().also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val output = crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The cropper's output file is the output URI's last segment in a Pictures folder. That
        // folder is under the external files directory, or under filesDir when there is none.
        val file = File(File(activity.getExternalFilesDir(null) ?: activity.filesDir, "Pictures"), output.lastPathSegment!!)
        file.writeBytes(square)
        // FileProvider's streams can't close under Robolectric on this JDK: the resolver reads the file itself
        shadowOf(resolver).registerInputStreamSupplier(output) { FileInputStream(file) }
        // The crop result carries an empty intent; the app reads the picture from the output URI
        // it supplied.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent())

        waitUntil { ShadowToast.getTextOfLatestToast() == "头像上传成功" }
        val url = mineUser()["avatar"].asString
        assertTrue(url.startsWith(Server.url() + "/files/uploads/"))
        // The server's record must now hold an uploads URL whose content is byte-for-byte the PNG.
        assertArrayEquals(square, URL(url).readBytes())
        // the profile loads its avatar from there (Robolectric draws no picture: the URL it binds is checked)
        val again = Robolectric.buildActivity(PersonalInformationActivity::class.java).setup().get()
        waitUntil { again.mViewModel.mineInfoLiveData.value?.avatar == url }
    }

    @Test
    fun planBookDeletedAfterConfirm() {
        loginAs()
        val activity = Robolectric.buildActivity(PlanManageActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitUntil { root.findText("赵强") != null }
        // The title bar's right text is tapped first; deleting with nothing selected only shows a
        // toast.
        activity.titleBar.rightTextView!!.tap()
        activity.findViewById<View>(R.id.tv_delete).tap()
        assertEquals("请选择要删除的计划书", ShadowToast.getTextOfLatestToast())

        waitUntil { root.findText("赵强") != null }
        root.row("赵强").tap()
        activity.findViewById<View>(R.id.tv_delete).tap()
        root.findText("确定")!!.tap()
        waitUntil { ShadowToast.getTextOfLatestToast() == "删除成功！" }
        // The server must keep plan books pl1 and pl3, and the list must drop the deleted one.
        assertEquals(listOf("pl1", "pl3"), mineUser().getAsJsonArray("proposals").map { it.asJsonObject["id"].asString })
        waitUntil { root.findText("赵强") == null && root.findText("王芳") != null }
    }

    @Test
    fun favouriteCoursesOpenAndRemove() {
        loginAs()
        val activity = Robolectric.buildActivity(MyCollectionActivity::class.java).setup().get()
        // The pager's second page holds the favourite courses.
        activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        val root = activity.window.decorView
        waitUntil { root.findText("客户需求分析") != null } // the classroom's course beside the home tab's
        // A taken-down course only gives a toast, while a live course opens CommonWebViewActivity
        // at its server URL.
        root.row("已下架的旧课程").tap()
        assertEquals("该课程已下架", ShadowToast.getTextOfLatestToast())
        root.row("重疾险销售话术精讲").tap()
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, web.component!!.className)
        assertEquals(Server.url() + "/h5/course/c1", web.getStringExtra("extra_web_url"))

        // 900 ms of real time pass before the next tap on the list.
        Thread.sleep(900)
        root.row("客户需求分析").findViewById<View>(R.id.iv_collect).tap()
        // After removing one course, the server's favourites must be exactly c1 and c4, in that
        // order.
        waitUntil { mineUser().getAsJsonArray("favorite_courses").map { it.asString } == listOf("c1", "c4") }
    }
}
