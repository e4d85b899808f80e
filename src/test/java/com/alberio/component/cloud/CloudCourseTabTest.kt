package com.alberio.component.cloud

import android.view.View
import com.alberio.component.cloud.databinding.CloudFragmentCourseStudyBinding
import com.alberio.component.cloud.ui.CloudCourseFragment
import com.alberio.component.cloud.ui.course.CourseStudyFragment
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
        val accountId = login()
        val tab = openCloudTab() as CloudCourseFragment
        assertEquals(3, tab.fragments.size)
        waitFor { tab.fragments[0].view != null }
        val page = tab.fragments[0] as CourseStudyFragment
        val binding = page.mViewDataBinding as CloudFragmentCourseStudyBinding
        waitFor { binding.tvDailyCourseName.text.toString() == "重疾险的保障责任" }
        assertEquals(View.VISIBLE, binding.ivPlay.visibility)
        waitForRows(binding.recommendRecyclerView, 4)
        assertEquals(3, binding.knowledgeStationLayout.knowledgeTabLayout.childCount)
        waitForRows(binding.knowledgeStationLayout.knowledgeRecyclerView, 3)

        val star = binding.recommendRecyclerView.getChildAt(0).findViewById<View>(R.id.iv_collect)
        star.performClick()
        waitFor { Server.state().list("course_favorites").size() == 1 }
        val favorite = Server.state().list("course_favorites")[0].asJsonObject
        assertEquals(accountId, favorite["account_id"].asLong)
        assertTrue(favorite["course_id"].asString == "1")
    }
}
