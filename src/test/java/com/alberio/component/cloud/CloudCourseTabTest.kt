/*
 * Drives the cloud classroom tab against the test server. The first test opens the tab's first
 * page and checks three things: the daily lesson, the recommendation and knowledge lists, and that
 * a star reaches the stored favourites. The second test opens the tab through the main activity's
 * bottom navigation, adds a news category to the server state and checks that a double tap on the
 * course tab reloads the categories. Both tests read the server state directly, so they check what
 * was stored, not only what is drawn.
 */
package com.alberio.component.cloud

import android.view.View
import com.alberio.component.cloud.databinding.CloudFragmentCourseStudyBinding
import com.alberio.component.cloud.ui.CloudCourseFragment
import com.alberio.component.cloud.ui.course.CourseStudyFragment
import com.alberio.component.cloud.ui.course.DailyCourseActivity
import com.alberio.app.startLoggedIn
import com.alberio.app.loginAs
import com.alberio.app.nextStarted
import com.alberio.app.tap
import com.alberio.app.waitUntil
import com.alberio.component.cloud.databinding.CloudFragmentInformationFeaturesBinding
import com.alberio.component.cloud.ui.news.InformationFeaturesFragment
import com.alberio.component.main.ui.MainActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Server

@RunWith(RobolectricTestRunner::class)
class CloudCourseTabTest {

    @Test
    fun courseStudyPageShowsTheDailyLessonRecommendationsAndKnowledgeAndStarsACourse() {
        val accountId = loginAs()["id"].asLong
        val tab = openCloudTab() as CloudCourseFragment
        // The tab holds three pages and the tests address them by index. The casts used here and
        // in the exam tests show that 0 is the course study page, 1 the news page and 2 the exam
        // centre.
        assertEquals(3, tab.fragments.size)
        waitUntil { tab.fragments[0].view != null }
        val page = tab.fragments[0] as CourseStudyFragment
        val binding = page.mViewDataBinding as CloudFragmentCourseStudyBinding
        waitUntil { binding.tvDailyCourseName.text.toString() == "重疾险的保障责任" }
        assertEquals(View.VISIBLE, binding.ivPlay.visibility)
        binding.dailyPlateItem.findViewById<View>(com.alberio.common.R.id.tv_plate_more).tap() // 更多
        assertEquals(DailyCourseActivity::class.java.name, nextStarted()!!.component!!.className)
        // The recommendations must reach exactly four rows and the knowledge list three.
        // waitForRows measures and lays the list out on every check, so the rows are bound before
        // they are counted.
        waitForRows(binding.recommendRecyclerView, 4)
        assertEquals(3, binding.knowledgeStationLayout.knowledgeTabLayout.childCount)
        waitForRows(binding.knowledgeStationLayout.knowledgeRecyclerView, 3)

        // The star is taken from the first recommendation row, whose course is expected to be
        // stored as "1" below.
        val star = binding.recommendRecyclerView.getChildAt(0).findViewById<View>(R.id.iv_collect)
        star.performClick()
        // the one store that 我的收藏 lists
        val starred = Server.state().data().getAsJsonObject("mine").getAsJsonObject("users").getAsJsonObject("$accountId").getAsJsonArray("favorite_courses")
        waitUntil { starred.map { it.asString }.contains("1") }
    }

    @Test
    fun doubleTapOnTheCourseTabReloadsTheNewsCategories() {
        val main = startLoggedIn() as MainActivity
        val courseTab = main.mViewDataBinding.navView.findViewById<View>(com.alberio.component.main.R.id.navigation_cloud_course)
        courseTab.performClick()
        // Laying out the decor view on every check gives the pager a real size so it creates its
        // page views. Without that, the fragment's view can stay null and the wait never ends.
        waitUntil { layOut(main.window.decorView); main.supportFragmentManager.fragments.any { it is CloudCourseFragment && it.view != null } }
        val tab = main.supportFragmentManager.fragments.first { it is CloudCourseFragment } as CloudCourseFragment
        tab.mViewDataBinding.tvNewsTab.tap()
        waitUntil { layOut(main.window.decorView); tab.fragments[1].view != null }
        val categories = ((tab.fragments[1] as InformationFeaturesFragment).mViewDataBinding as CloudFragmentInformationFeaturesBinding).knowledgeTabLayout
        // Two categories come from the seeded server state. The third one appears only after the
        // reload triggered below.
        waitUntil { categories.childCount == 2 }

        // The category is added straight into the server's array, so only a fresh request can show
        // it.
        Server.state().`object`("cloud").getAsJsonArray("news_categories").add(JsonObject().apply {
            addProperty("id", "3"); addProperty("name", "培训通知")
        })
        Thread.sleep(1100) // the tab's first tap above is past
        // Two clicks 100 ms apart make up the double tap that the test expects to reload the
        // categories.
        courseTab.performClick()
        Thread.sleep(100)
        courseTab.performClick()
        waitUntil { categories.childCount == 3 }
    }
}
