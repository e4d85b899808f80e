/*
 * Opens three course list screens directly by intent after logging in and checks what each one
 * loads from the test server. These are this week's daily lessons, the knowledge station's
 * categories with the first category's courses, and the study road's total time and studied
 * courses. The study road test first writes study reports into the server state. It then narrows
 * them by a date range and checks the summed time against exactly those reports.
 */
package com.alberio.component.cloud

import com.alberio.app.loginAs
import com.alberio.app.findText
import com.alberio.app.tap
import com.alberio.app.waitUntil
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.alberio.common.adapter.CommonCourseAdapterItem
import com.alberio.common.adapter.CommonNewCourseAdapterItem
import com.alberio.component.cloud.databinding.CloudActivityMyLearningRoadBinding
import com.alberio.component.cloud.ui.course.DailyCourseActivity
import com.alberio.component.cloud.ui.course.KnowledgeStationActivity
import com.alberio.component.cloud.ui.course.MyStudyRoadActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.Server

/** The daily lessons, the knowledge station and my study road, opened as the course page opens them. */
@RunWith(RobolectricTestRunner::class)
class CourseListsTest {

    /**
     * setup() takes the activity through create, start and resume, so its first load has been
     * started when this returns.
     */
    private fun <T : android.app.Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    @Test
    fun dailyLessonsOfThisWeekShowTodaysLesson() {
        loginAs()
        val activity = open(DailyCourseActivity::class.java) // opens on 本周, loaded without a tap
        waitUntil { activity.adapter.dataItems.isNotEmpty() }
        // Each item is cast to CommonCourseAdapterItem, so a row of another kind fails the test
        // with a cast error rather than a mismatch.
        val titles = activity.adapter.dataItems.map { (it as CommonCourseAdapterItem).courseModel?.title }
        assertTrue(titles.contains("重疾险的保障责任"))
        assertTrue(!titles.contains("反洗钱知识")) // 40 days old: not this week
        assertEquals(3, activity.mViewDataBinding.tabLayout.childCount)
    }

    @Test
    fun knowledgeStationShowsCategoriesAndTheFirstCategorysCourses() {
        loginAs()
        val activity = open(KnowledgeStationActivity::class.java)
        // Three items is the size of the first category's course list. Their order is compared
        // exactly below, so any change of sorting fails the test.
        waitUntil { activity.adapter.dataItems.size == 3 }
        assertEquals(3, activity.mViewDataBinding.tabLayout.childCount)
        val titles = activity.adapter.dataItems.map { (it as CommonNewCourseAdapterItem).courseModel?.title }
        assertEquals(listOf("重疾险的保障责任", "年金险入门", "医疗险理赔流程"), titles)
    }

    @Test
    fun myStudyRoadShowsTheTotalTimeAndTheStudiedCourses() {
        val accountId = loginAs()["id"].asLong
        val reports = Server.state().list("course_reports")
        // Three reports cover two courses: course 1 twice (600 s and 120 s) and course 3 once (300
        // s). All share one day that falls inside the range chosen below.
        for ((course, seconds) in listOf("1" to 600L, "3" to 300L, "1" to 120L)) {
            reports.add(JsonObject().apply {
                addProperty("account_id", accountId); addProperty("course_id", course)
                addProperty("learn_start", "2026-01-05 10:00:00"); addProperty("learn_end", "2026-01-05 10:10:00")
                addProperty("seconds", seconds)
            })
        }
        // The reports are written before the activity opens, so its first request already sees
        // them.
        val activity = open(MyStudyRoadActivity::class.java)
        val binding = activity.mViewDataBinding as CloudActivityMyLearningRoadBinding
        waitUntil { binding.tvTotalTime.text.isNotEmpty() }
        // the first load, before any date is chosen, lists every studied course
        waitUntil { activity.adapter.dataItems.size >= 2 }
        val studied = activity.adapter.dataItems.map { (it as CommonCourseAdapterItem).courseModel?.title }
        assertTrue(studied.containsAll(listOf("重疾险的保障责任", "客户需求分析")))
        val dates = binding.chooseDateView
        (dates.getChildAt(1) as android.widget.TextView).text = "2026-01-01"
        (dates.getChildAt(3) as android.widget.TextView).text = "2026-01-31"
        dates.findText("确定")!!.tap()
        // The expected total is the sum of the three reports: 600 + 300 + 120 = 1020 s, which is
        // 17 minutes.
        waitUntil { binding.tvTotalTime.text.toString() == "00:17:00" } // January only
        // Two rows, one per course, even though course 1 has two reports.
        waitUntil { activity.adapter.dataItems.size == 2 }
        assertEquals("重疾险的保障责任", (activity.adapter.dataItems[0] as CommonCourseAdapterItem).courseModel?.title)
    }
}
