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
}
