package com.alberio.component.mine

import android.view.View
import android.widget.TextView
import com.alberio.component.mine.ui.PersonalInformationActivity
import com.alberio.component.mine.ui.attendance.AttendanceManageActivity
import com.alberio.component.mine.ui.collection.MyCollectionActivity
import com.alberio.component.mine.ui.plan.PlanManageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineScreensTest {

    @Test
    fun personalInformationShowsTheProfile() {
        loginAs()
        val activity = Robolectric.buildActivity(PersonalInformationActivity::class.java).setup().get()
        waitUntil { activity.findViewById<TextView>(R.id.tv_name).text.toString() == "张晓明" }
        assertEquals("业务经理", activity.findViewById<TextView>(R.id.tv_rank).text.toString())
        assertEquals("华东分公司", activity.findViewById<TextView>(R.id.tv_organization).text.toString())
    }

    @Test
    fun attendanceShowsTheMonthCounts() {
        loginAs()
        val activity = Robolectric.buildActivity(AttendanceManageActivity::class.java).setup().get()
        waitUntil { activity.findViewById<TextView>(R.id.tv_attendance_days).text.isNotEmpty() }
        val month = java.time.YearMonth.now().toString()
        val marks = mineUser().getAsJsonArray("attendance").map { it.asJsonObject }.filter { it["day"].asString.startsWith(month) }
        val attended = marks.count { it["status"].asInt == 1 }
        assertTrue(activity.findViewById<TextView>(R.id.tv_attendance_days).text.toString().contains("$attended"))
    }

    @Test
    fun favouriteProductsListAndRemove() {
        loginAs()
        val activity = Robolectric.buildActivity(MyCollectionActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitUntil { root.findText("安心百万医疗险") != null && root.findText("守护重疾险") != null }
        var row: View = root.findText("安心百万医疗险")!!
        while (row.findViewById<View>(R.id.iv_collect) == null) row = row.parent as View
        row.findViewById<View>(R.id.iv_collect).tap()
        waitUntil { mineUser().getAsJsonArray("favorite_products").size() == 1 }
    }

    @Test
    fun planBooksPagedListNewestFirst() {
        loginAs()
        val activity = Robolectric.buildActivity(PlanManageActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitUntil { root.findText("王芳") != null && root.findText("赵强") != null }
        // newest first
        val names = root.texts().filter { it in listOf("王芳", "赵强") }
        assertEquals(listOf("王芳", "赵强"), names)
    }
}
