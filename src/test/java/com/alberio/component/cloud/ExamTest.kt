/*
 * Covers the news and exam pages of the cloud tab and the answer screen. A news row must open the
 * server's own document in a web preview. The answer screen must save each choice to the server,
 * submit when the user leaves or passes the last question, and show the server's score. The answer
 * tests open exam 11 directly by intent and read the first exam record from the server state after
 * each step, so the order of taps is the order of stored answers. One test builds and destroys a
 * first exam list before opening a second, to check that submitting closes the list open now.
 */
package com.alberio.component.cloud

import com.alberio.app.loginAs
import com.alberio.app.findText
import com.alberio.app.tap
import com.alberio.app.waitUntil
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alberio.component.cloud.databinding.CloudFragmentExaminationCenterBinding
import com.alberio.component.cloud.databinding.CloudFragmentInformationFeaturesBinding
import com.alberio.component.cloud.ui.CloudCourseFragment
import com.alberio.component.cloud.ui.examination.AnswerActivity
import com.alberio.component.cloud.ui.examination.ExaminationCenterFragment
import com.alberio.component.cloud.ui.examination.SpecialExamListActivity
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
        loginAs()
        val tab = openCloudTab() as CloudCourseFragment
        // With smooth scrolling off, setCurrentItem switches pages at once. layOut on each check
        // lets the pager create that page's view.
        tab.mViewDataBinding.viewPager.setCurrentItem(1, false)
        waitUntil { layOut(tab.requireView()); tab.fragments[1].view != null }
        val news = tab.fragments[1] as InformationFeaturesFragment
        waitUntil { news.adapter.dataItems.size == 3 }
        // Three news items in two categories come from the seeded server state.
        assertEquals(2, (news.mViewDataBinding as CloudFragmentInformationFeaturesBinding).knowledgeTabLayout.childCount)
        // the news document (保险业一季度数据) opens in the preview with the server's own file
        val rows = news.requireView().findViewById<RecyclerView>(R.id.base_recycler_view)
        var row: View = rows.findText("保险业一季度数据")!!
        // Walking up to the direct child of the RecyclerView makes the tap land on the row itself,
        // not on the text inside it.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.tap()
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // The preview receives the document's address in the extra_web_url string.
        val document = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("extra_web_url")!!
        assertEquals(Server.url() + "/files/news-2.txt", document)
        // Fetching the address over HTTP shows that the server really serves the document's text.
        assertTrue(java.net.URL(document).readText().contains("原保险保费收入"))

        tab.mViewDataBinding.viewPager.setCurrentItem(2, false)
        waitUntil { layOut(tab.requireView()); tab.fragments[2].view != null }
        val exams = (tab.fragments[2] as ExaminationCenterFragment).mViewDataBinding as CloudFragmentExaminationCenterBinding
        val groups = exams.unTestGroupView.findViewById<RecyclerView>(R.id.rv_list)
        // The untested exam groups must reach three rows.
        waitForRows(groups, 3)
        // the record comes by its own request, which may answer after the groups
        waitUntil { exams.recordLayout.findViewById<View>(R.id.tv_no_record).visibility == View.VISIBLE }
    }

    @Test
    fun answeringAndLeavingSubmitsTheSheetWhichTheServerScores() {
        val accountId = loginAs()["id"].asLong
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AnswerActivity::class.java).putExtra("extra_exam_id", "11")
        val activity = Robolectric.buildActivity(AnswerActivity::class.java, intent).setup().get()
        val options = activity.mViewDataBinding.rvList
        waitForRows(options, 3)
        options.getChildAt(1).tap() // B, the right answer of question 1 (40 of 100 points)
        // Each choice is saved as soon as it is made: the record's answers grow to one entry
        // before anything is submitted.
        waitUntil { Server.state().list("exam_records")[0].asJsonObject["answers"].asJsonObject.size() == 1 }
        // Leaving by the back icon asks for confirmation, and confirming submits the sheet.
        activity.mViewDataBinding.ivBack.tap()
        waitUntil { activity.window.decorView.findText("确定") != null }
        activity.window.decorView.findText("确定")!!.performClick()
        waitUntil { Server.state().list("exam_records")[0].asJsonObject["status"].asInt != 0 }
        val record = Server.state().list("exam_records")[0].asJsonObject
        assertEquals(accountId, record["account_id"].asLong)
        // 40 is the points of the one right answer given.
        assertEquals(40, record["score"].asInt)
        assertEquals(2, record["status"].asInt) // below the pass grade of 60
    }

    @Test
    fun submittingClosesTheExamListOpenNowNotOneLeftBefore() {
        loginAs()
        val app = RuntimeEnvironment.getApplication()
        val listIntent = Intent(app, SpecialExamListActivity::class.java).putExtra("extra_exam_id", "1")
        // The first list is created and fully destroyed before the second opens, so only the
        // second one is live when the sheet is submitted.
        Robolectric.buildActivity(SpecialExamListActivity::class.java, listIntent).setup().pause().stop().destroy()
        val list = Robolectric.buildActivity(SpecialExamListActivity::class.java, listIntent).setup().get()
        val intent = Intent(app, AnswerActivity::class.java).putExtra("extra_exam_id", "11")
        val activity = Robolectric.buildActivity(AnswerActivity::class.java, intent).setup().get()
        waitForRows(activity.mViewDataBinding.rvList, 3)
        activity.mViewDataBinding.rvList.getChildAt(1).tap()
        activity.mViewDataBinding.ivBack.tap()
        waitUntil { activity.window.decorView.findText("确定") != null }
        activity.window.decorView.findText("确定")!!.performClick()
        // Only the live list's finishing is waited for.
        waitUntil { list.isFinishing }
    }

    @Test
    fun answeringEveryQuestionAndSubmittingShowsTheServersScore() {
        loginAs()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AnswerActivity::class.java).putExtra("extra_exam_id", "11")
        val activity = Robolectric.buildActivity(AnswerActivity::class.java, intent).setup().get()
        val binding = activity.mViewDataBinding
        val answers = { Server.state().list("exam_records")[0].asJsonObject["answers"].asJsonObject }
        waitForRows(binding.rvList, 3)
        binding.rvList.getChildAt(1).tap() // B: right
        waitUntil { answers().size() == 1 }
        binding.tvNext.tap()
        waitForRows(binding.rvList, 3)
        // Question 2 is a multiple choice worth 40 points.
        assertEquals("[多选题]40分", binding.tvPoint.text.toString())
        binding.rvList.getChildAt(0).tap()
        binding.rvList.getChildAt(2).tap() // A and C: right
        // Both choices are stored as one answer string, AC, under the question's id 112.
        waitUntil { answers()["112"]?.asString == "AC" }
        binding.tvNext.tap()
        waitForRows(binding.rvList, 2)
        assertEquals("3", binding.tvIndex.text.toString())
        // On the third and last question the next button reads 提交, so tapping it submits the
        // sheet.
        assertEquals("提交", binding.tvNext.text.toString())
        binding.rvList.getChildAt(1).tap() // B: wrong (20 points lost)
        waitUntil { answers().size() == 3 }
        binding.tvNext.tap()
        waitUntil { activity.window.decorView.findText("确定") != null }
        activity.window.decorView.findText("确定")!!.performClick()
        var started: Intent? = null
        // Reading the started intent consumes it, so the lambda keeps it in started for the checks
        // below.
        waitUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(TestResultActivity::class.java.name, started!!.component?.className)
        val result = Robolectric.buildActivity(TestResultActivity::class.java, started).setup().get()
        // 80 = 40 for question 1 + 40 for question 2, since question 3's 20 points are lost. The
        // 2/3 below matches two right answers out of three.
        waitUntil { result.mViewDataBinding.tvTestScore.text.toString() == "80" }
        assertEquals("试题2/3", result.mViewDataBinding.tvQuestion.text.toString())
    }
}
