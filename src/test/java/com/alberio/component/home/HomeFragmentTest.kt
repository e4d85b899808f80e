/*
 * Drives the home tab end to end under Robolectric. It logs in, builds a bare AppCompatActivity
 * and fetches the tab through its ARouter route. commitNow attaches the fragment synchronously, so
 * its binding exists before it is cast. The test then waits for the lists the test server fills
 * and taps the banner, the right title action and the left title action in turn. Each tap is
 * checked straight away through nextStarted, before the next tap starts another screen.
 */
package com.alberio.component.home

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alberio.app.waitUntil
import com.alberio.app.loginAs
import com.alberio.app.texts
import com.alberio.app.nextStarted
import com.alberio.component.home.databinding.HomeFragmentHomeBinding
import com.alberio.component.home.ui.HomeFragment
import com.alberio.component.home.ui.insure.FastInsureActivity
import com.alberio.component.home.ui.message.MessageCenterActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home tab, created by its route inside a host activity as MainActivity does. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Test
    fun homeTabShowsTheHomeDataAndChecksIn() {
        loginAs()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/module_home/home").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Advancing the main looper clock 200 ms runs work the fragment posted with a delay while
        // starting, before the binding is read and the lists are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val binding = (fragment as HomeFragment).mViewDataBinding as HomeFragmentHomeBinding

        // Exact counts are asserted only after both lists report data, so the assertions never
        // read a half-loaded DslAdapter.
        waitUntil { rows(binding.sortRecyclerView) == 4 && rows(binding.hotProductLayout.productRecyclerView) > 0 }
        // The left title text carries the unread message count. It is the same twelve the message
        // centre test waits for.
        waitUntil { binding.titleBar.leftTextView!!.text.toString() == "消息(12)" }
        assertEquals(2, rows(binding.hotProductLayout.productRecyclerView)) // the first tab, 重疾险
        assertEquals(4, rows(binding.newProductsLayout.rvNewProduct))
        assertEquals(2, rows(binding.studyRecommendationLayout.rvStudyRecommend))

        // a tap on the banner follows its path: the first banner opens the product library
        tapRow(binding.banner.viewPager2.getChildAt(0) as RecyclerView, binding.banner.viewPager2.currentItem)
        // The banner's ViewPager2 hosts a RecyclerView, so the row tapped is the adapter position
        // equal to currentItem, the page on screen.
        assertEquals(FastInsureActivity::class.java.name, nextStarted()!!.component!!.className)

        binding.titleBar.rightTextView!!.performClick()
        // Checking in shows a result on screen. The day count and the server's check_in_days must
        // both read 1, which proves the UI and the stored state agree.
        waitUntil { texts(activity.window.decorView).contains("签到成功") }
        assertEquals("1", activity.window.decorView.findViewById<TextView>(R.id.tv_sign_day).text.toString())
        assertEquals(1, storedForAgent().get("check_in_days").asInt)

        binding.titleBar.leftTextView!!.performClick()
        assertEquals(MessageCenterActivity::class.java.name, nextStarted()!!.component!!.className)
        // The no-more-data text is visible once the lists have loaded.
        assertEquals(android.view.View.VISIBLE, binding.noMoreDataText.visibility)
    }
}
