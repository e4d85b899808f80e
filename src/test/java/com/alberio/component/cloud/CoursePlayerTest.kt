package com.alberio.component.cloud

import com.alberio.common.helper.CourseHelper
import com.alberio.common.model.CourseModel
import com.alberio.component.cloud.ui.course.VideoPlayActivity
import android.media.MediaMetadataRetriever
import android.view.View
import com.alberio.component.cloud.views.dialog.ClockInDialog
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.Server

@RunWith(RobolectricTestRunner::class)
class CoursePlayerTest {

    private var player: ActivityController<VideoPlayActivity>? = null

    /** Leaves the player as the user does; its report clock stops with it. */
    @After
    fun leavePlayer() {
        player?.pause()?.stop()?.destroy()
    }

    /** Opens video course 1 (check-in at 00:00:05) as the course pages do; [before] runs before it starts. */
    private fun openPlayer(before: (VideoPlayActivity) -> Unit = {}): VideoPlayActivity {
        val app = RuntimeEnvironment.getApplication()
        val course = CourseModel("1", "", 1, "重疾险的保障责任", false, null, 100, null, null, 1)
        // a video course opens by the route /cloud/video_play_service; ARouter starts the player
        CourseHelper.openCourse(app, course)
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).also { player = it }
        before(controller.get())
        return controller.setup().get()
    }

    /** The report clock: keeps what the player schedules; the test says when 30 s have passed. */
    private class ReportClock : Timer() {
        var task: TimerTask? = null
        var period = 0L
        override fun schedule(task: TimerTask, delay: Long, period: Long) {
            this.task = task
            this.period = period
        }
    }

    @Test
    fun videoCourseShowsItsDetailAndTheStarIsStoredWithTheCount() {
        val accountId = login()
        val activity = openPlayer()
        waitFor { activity.mViewDataBinding.tvTitle.text.toString() == "重疾险的保障责任" }
        waitFor { activity.mViewDataBinding.recyclerView.adapter?.itemCount == 3 }

        tap(activity.mViewDataBinding.tvCollectNumber)
        waitFor { Server.state().data().getAsJsonObject("mine").getAsJsonObject("users").getAsJsonObject("$accountId").getAsJsonArray("favorite_courses").contains(com.google.gson.JsonPrimitive("1")) }
        waitFor { activity.mViewDataBinding.tvCollectNumber.text.toString() == "1" }
    }

    @Test
    fun clockInDialogComesAtTheCheckInTimeAndTheCheckInIsStored() {
        val accountId = login()
        val activity = openPlayer()
        waitFor { activity.playerView?.isPlaying == true }
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertTrue(ShadowDialog.getShownDialogs().none { it is ClockInDialog })
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<ClockInDialog>().single()
        tap(dialog.findViewById(R.id.iv_clock_in))
        waitFor { Server.state().list("course_check_ins").size() == 1 }
        val checkIn = Server.state().list("course_check_ins")[0].asJsonObject
        assertEquals(accountId, checkIn["account_id"].asLong)
        assertEquals("1", checkIn["course_id"].asString)
        waitFor { activity.mViewDataBinding.ivClockIn.visibility == View.VISIBLE }
    }

    @Test
    fun studyIsReportedEveryThirtySecondsOnPauseAndAtTheEnd() {
        val accountId = login()
        ShadowMediaMetadataRetriever.addMetadata(Server.url() + "/files/course1.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "20000")
        val clock = ReportClock()
        val activity = openPlayer { it.reportTimer = clock }
        val reports = { Server.state().list("course_reports").map { it.asJsonObject }
            .filter { it["account_id"].asLong == accountId && it["course_id"].asString == "1" } }
        waitFor { clock.task != null } // playing: reporting starts
        assertEquals(30_000L, clock.period)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        Thread.sleep(1000) // reports count whole seconds of the wall clock
        clock.task!!.run() // 30 seconds on
        waitFor { reports().size == 1 }
        val play = activity.playerView!!.controlView.playButton
        Thread.sleep(1000)
        tap(play) // pause
        waitFor { reports().size == 2 }
        tap(play) // play on, to the end
        Thread.sleep(1000)
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS)
        waitFor { reports().size == 3 }
        val rows = reports()
        assertEquals(listOf(true, false, false), rows.map { it["is_add"].asBoolean })
        assertTrue(rows.all { it["seconds"].asLong >= 1 })
    }

    @Test
    fun courseIsSharedWithTheTeamMembersChosenInTheDrawer() {
        val accountId = login()
        val activity = openPlayer()
        waitFor { activity.mViewDataBinding.tvTitle.text.toString() == "重疾险的保障责任" }
        waitFor { activity.viewModel.memberListLiveData.value != null } // the members arrive on their own request
        tap(activity.mViewDataBinding.tvShare)
        val drawer = activity.drawerPopupView!!
        waitForRows(drawer.mRecyclerView, 5) // the active members
        tap(drawer.mRecyclerView.getChildAt(1))
        tap(drawer.tvShare)
        waitFor { viewWithText(activity.window.decorView, "确定") != null }
        viewWithText(activity.window.decorView, "确定")!!.performClick()
        waitFor { Server.state().list("course_shares").size() == 1 }
        val share = Server.state().list("course_shares")[0].asJsonObject
        assertEquals(accountId, share["account_id"].asLong)
        assertEquals("1", share["course_id"].asString)
        assertEquals("[3002]", share["user_id"].toString())
    }
}
