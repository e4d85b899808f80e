package com.alberio.component.cloud

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alberio.component.cloud.databinding.CloudFragmentExaminationCenterBinding
import com.alberio.component.cloud.databinding.CloudFragmentInformationFeaturesBinding
import com.alberio.component.cloud.ui.CloudCourseFragment
import com.alberio.component.cloud.ui.examination.AnswerActivity
import com.alberio.component.cloud.ui.examination.ExaminationCenterFragment
import com.alberio.component.cloud.ui.examination.TestResultActivity
import com.alberio.component.cloud.ui.news.InformationFeaturesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server

@RunWith(RobolectricTestRunner::class)
class ExamTest {

    @Test
    fun newsAndExamCentrePagesOfTheTabShowTheirLists() {
        login()
        val tab = openCloudTab() as CloudCourseFragment
        tab.mViewDataBinding.viewPager.setCurrentItem(1, false)
        waitFor { layOut(tab.requireView()); tab.fragments[1].view != null }
        val news = tab.fragments[1] as InformationFeaturesFragment
        waitFor { news.adapter.dataItems.size == 3 }
        assertEquals(2, (news.mViewDataBinding as CloudFragmentInformationFeaturesBinding).knowledgeTabLayout.childCount)
        // the news document (保险业一季度数据) opens in the preview with the server's own file
        val rows = news.requireView().findViewById<RecyclerView>(R.id.base_recycler_view)
        var row: View = viewWithText(rows, "保险业一季度数据")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        tap(row)
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val document = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("extra_web_url")!!
        assertEquals(Server.url() + "/files/news-2.txt", document)
        assertTrue(java.net.URL(document).readText().contains("原保险保费收入"))

        tab.mViewDataBinding.viewPager.setCurrentItem(2, false)
        waitFor { layOut(tab.requireView()); tab.fragments[2].view != null }
        val exams = (tab.fragments[2] as ExaminationCenterFragment).mViewDataBinding as CloudFragmentExaminationCenterBinding
        val groups = exams.unTestGroupView.findViewById<RecyclerView>(R.id.rv_list)
        waitForRows(groups, 3)
        assertEquals(View.VISIBLE, exams.recordLayout.findViewById<View>(R.id.tv_no_record).visibility)
    }

    @Test
    fun answeringAndLeavingSubmitsTheSheetWhichTheServerScores() {
        val accountId = login()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AnswerActivity::class.java).putExtra("extra_exam_id", "11")
        val activity = Robolectric.buildActivity(AnswerActivity::class.java, intent).setup().get()
        val options = activity.mViewDataBinding.rvList
        waitForRows(options, 3)
        tap(options.getChildAt(1)) // B, the right answer of question 1 (40 of 100 points)
        waitFor { Server.state().list("exam_records")[0].asJsonObject["answers"].asJsonObject.size() == 1 }
        tap(activity.mViewDataBinding.ivBack)
        waitFor { viewWithText(activity.window.decorView, "确定") != null }
        viewWithText(activity.window.decorView, "确定")!!.performClick()
        waitFor { Server.state().list("exam_records")[0].asJsonObject["status"].asInt != 0 }
        val record = Server.state().list("exam_records")[0].asJsonObject
        assertEquals(accountId, record["account_id"].asLong)
        assertEquals(40, record["score"].asInt)
        assertEquals(2, record["status"].asInt) // below the pass grade of 60
    }

    @Test
    fun answeringEveryQuestionAndSubmittingShowsTheServersScore() {
        login()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AnswerActivity::class.java).putExtra("extra_exam_id", "11")
        val activity = Robolectric.buildActivity(AnswerActivity::class.java, intent).setup().get()
        val binding = activity.mViewDataBinding
        val answers = { Server.state().list("exam_records")[0].asJsonObject["answers"].asJsonObject }
        waitForRows(binding.rvList, 3)
        tap(binding.rvList.getChildAt(1)) // B: right
        waitFor { answers().size() == 1 }
        tap(binding.tvNext)
        waitForRows(binding.rvList, 3)
        assertEquals("[多选题]40分", binding.tvPoint.text.toString())
        tap(binding.rvList.getChildAt(0))
        tap(binding.rvList.getChildAt(2)) // A and C: right
        waitFor { answers()["112"]?.asString == "AC" }
        tap(binding.tvNext)
        waitForRows(binding.rvList, 2)
        assertEquals("3", binding.tvIndex.text.toString())
        assertEquals("提交", binding.tvNext.text.toString())
        tap(binding.rvList.getChildAt(1)) // B: wrong (20 points lost)
        waitFor { answers().size() == 3 }
        tap(binding.tvNext)
        waitFor { viewWithText(activity.window.decorView, "确定") != null }
        viewWithText(activity.window.decorView, "确定")!!.performClick()
        var started: Intent? = null
        waitFor { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(TestResultActivity::class.java.name, started!!.component?.className)
        val result = Robolectric.buildActivity(TestResultActivity::class.java, started).setup().get()
        waitFor { result.mViewDataBinding.tvTestScore.text.toString() == "80" }
        assertEquals("试题2/3", result.mViewDataBinding.tvQuestion.text.toString())
    }
}
