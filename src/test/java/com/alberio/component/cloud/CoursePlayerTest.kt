package com.alberio.component.cloud

import com.alberio.common.model.CourseModel
import com.alberio.component.cloud.ui.course.VideoPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.Server

@RunWith(RobolectricTestRunner::class)
class CoursePlayerTest {

    @Test
    fun videoCourseShowsItsDetailAndTheStarIsStoredWithTheCount() {
        login()
        val app = RuntimeEnvironment.getApplication()
        val course = CourseModel("1", "", 1, "重疾险的保障责任", false, null, 100, null, null, 1)
        // what CourseHelper.openCourse asks ARouter for: /cloud/video_play_service with the course
        val intent = android.content.Intent(app, VideoPlayActivity::class.java).putExtra("extra_course_model", course)
        val activity = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().get()
        waitFor { activity.mViewDataBinding.tvTitle.text.toString() == "重疾险的保障责任" }
        waitFor { activity.mViewDataBinding.recyclerView.adapter?.itemCount == 3 }

        tap(activity.mViewDataBinding.tvCollectNumber)
        waitFor { Server.state().list("course_favorites").size() == 1 }
        waitFor { activity.mViewDataBinding.tvCollectNumber.text.toString() == "1" }
    }
}
