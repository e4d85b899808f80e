package com.alberio.component.cloud

import com.alberio.common.helper.CourseHelper
import com.alberio.common.model.CourseModel
import com.alberio.component.cloud.ui.course.VideoPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.Server

@RunWith(RobolectricTestRunner::class)
class CoursePlayerTest {

    @Test
    fun videoCourseShowsItsDetailAndTheStarIsStoredWithTheCount() {
        login()
        val app = RuntimeEnvironment.getApplication()
        val course = CourseModel("1", "", 1, "重疾险的保障责任", false, null, 100, null, null, 1)
        // a video course opens by the route /cloud/video_play_service; ARouter starts the player
        CourseHelper.openCourse(app, course)
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().get()
        waitFor { activity.mViewDataBinding.tvTitle.text.toString() == "重疾险的保障责任" }
        waitFor { activity.mViewDataBinding.recyclerView.adapter?.itemCount == 3 }

        tap(activity.mViewDataBinding.tvCollectNumber)
        waitFor { Server.state().list("course_favorites").size() == 1 }
        waitFor { activity.mViewDataBinding.tvCollectNumber.text.toString() == "1" }
    }
}
