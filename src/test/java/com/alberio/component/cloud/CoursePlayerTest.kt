/*
 * Tests the video player reached by opening a video course. It covers the course detail and star
 * count, the clock-in dialog at the check-in time, study reports every 30 s, on pause and at the
 * end, and sharing to chosen team members. openPlayer goes through the course-opening helper,
 * checks the intent it starts and builds the activity from that intent. It stores the controller
 * so the @After method can take the player through pause, stop and destroy. Playback time is moved
 * by idling the main looper. The report schedule is captured by a Timer subclass whose task the
 * test runs by hand.
 */
package com.alberio.component.cloud

import com.alberio.app.loginAs
import com.alberio.app.findText
import com.alberio.app.tap
import com.alberio.app.waitUntil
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

    /**
     * Stays null until openPlayer runs; leavePlayer's ?. calls then skip the teardown.
     */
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
        // Idling lets any work posted by the navigation run before the started intent is read.
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, intent.component?.className)
        // The controller is stored before setup, so the teardown also runs when setup or a later
        // assertion fails.
        val controller = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).also { player = it }
        // before sees the activity constructed but not yet created. A field such as reportTimer
        // can therefore be replaced before the activity first uses it.
        before(controller.get())
        return controller.setup().get()
    }

    /** The report clock: keeps what the player schedules; the test says when 30 s have passed. */
    private class ReportClock : Timer() {
        var task: TimerTask? = null
        var period = 0L
        /**
         * Only this three-argument overload is overridden. It records the task and period and
         * schedules nothing, so no report runs until the test calls task.run().
         */
        override fun schedule(task: TimerTask, delay: Long, period: Long) {
            this.task = task
            this.period = period
        }
    }

    @Test
    fun videoCourseShowsItsDetailAndTheStarIsStoredWithTheCount() {
        val accountId = loginAs()["id"].asLong
        val activity = openPlayer()
        waitUntil { activity.mViewDataBinding.tvTitle.text.toString() == "重疾险的保障责任" }
        waitUntil { activity.mViewDataBinding.recyclerView.adapter?.itemCount == 3 }

        activity.mViewDataBinding.tvCollectNumber.tap()
        // The star is checked in the stored favourites first, then in the count the screen shows
        // afterwards.
        waitUntil { Server.state().data().getAsJsonObject("mine").getAsJsonObject("users").getAsJsonObject("$accountId").getAsJsonArray("favorite_courses").contains(com.google.gson.JsonPrimitive("1")) }
        waitUntil { activity.mViewDataBinding.tvCollectNumber.text.toString() == "1" }
    }

    @Test
    fun clockInDialogComesAtTheCheckInTimeAndTheCheckInIsStored() {
        val accountId = loginAs()["id"].asLong
        val activity = openPlayer()
        // Time is counted from the start of playback. The check-in at 5 s must not show after 4 s
        // of idling, and must show once 2 more seconds (6 s in all) have passed.
        waitUntil { activity.playerView?.isPlaying == true }
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertTrue(ShadowDialog.getShownDialogs().none { it is ClockInDialog })
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // single() also fails if the dialog was shown more than once.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<ClockInDialog>().single()
        dialog.findViewById<android.view.View>(R.id.iv_clock_in).tap()
        waitUntil { Server.state().list("course_check_ins").size() == 1 }
        val checkIn = Server.state().list("course_check_ins")[0].asJsonObject
        assertEquals(accountId, checkIn["account_id"].asLong)
        assertEquals("1", checkIn["course_id"].asString)
        // The clock-in icon is expected to become visible once the check-in is stored.
        waitUntil { activity.mViewDataBinding.ivClockIn.visibility == View.VISIBLE }
    }

    @Test
    fun studyIsReportedEveryThirtySecondsOnPauseAndAtTheEnd() {
        val accountId = loginAs()["id"].asLong
        // The course file's URL is given a 20000 ms duration. The 20 s idle near the end of the
        // test is sized to it, so playback reaches the end.
        ShadowMediaMetadataRetriever.addMetadata(Server.url() + "/files/course1.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "20000")
        val clock = ReportClock()
        val activity = openPlayer { it.reportTimer = clock }
        val reports = { Server.state().list("course_reports").map { it.asJsonObject }
            .filter { it["account_id"].asLong == accountId && it["course_id"].asString == "1" } }
        waitUntil { clock.task != null } // playing: reporting starts
        // 30_000 ms is the 30 s reporting period named in the test.
        assertEquals(30_000L, clock.period)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        Thread.sleep(1000) // reports count whole seconds of the wall clock
        clock.task!!.run() // 30 seconds on
        waitUntil { reports().size == 1 }
        val play = activity.playerView!!.controlView.playButton
        Thread.sleep(1000)
        play.tap() // pause
        // Pausing sends the second report without waiting for the period.
        waitUntil { reports().size == 2 }
        play.tap() // play on, to the end
        Thread.sleep(1000)
        // Twenty seconds of idling covers the whole 20 s duration registered above, so the end is
        // reached and the third report follows.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS)
        waitUntil { reports().size == 3 }
        val rows = reports()
        // Only the first report, sent by the periodic task, has is_add true. The pause and end
        // reports have it false.
        assertEquals(listOf(true, false, false), rows.map { it["is_add"].asBoolean })
        // Each report must count at least one second, which is why a one-second sleep comes before
        // every step that reports.
        assertTrue(rows.all { it["seconds"].asLong >= 1 })
    }

    @Test
    fun courseIsSharedWithTheTeamMembersChosenInTheDrawer() {
        val accountId = loginAs()["id"].asLong
        val activity = openPlayer()
        waitUntil { activity.mViewDataBinding.tvTitle.text.toString() == "重疾险的保障责任" }
        waitUntil { activity.viewModel.memberListLiveData.value != null } // the members arrive on their own request
        activity.mViewDataBinding.tvShare.tap()
        val drawer = activity.drawerPopupView!!
        waitForRows(drawer.mRecyclerView, 5) // the active members
        // The second row is chosen, and its member is expected as the only id of the stored share,
        // 3002.
        drawer.mRecyclerView.getChildAt(1).tap()
        drawer.tvShare.tap()
        waitUntil { activity.window.decorView.findText("确定") != null }
        activity.window.decorView.findText("确定")!!.performClick()
        waitUntil { Server.state().list("course_shares").size() == 1 }
        val share = Server.state().list("course_shares")[0].asJsonObject
        assertEquals(accountId, share["account_id"].asLong)
        assertEquals("1", share["course_id"].asString)
        // user_id is compared as its JSON text, a one-element array.
        assertEquals("[3002]", share["user_id"].toString())
    }
}
