/*
 * Robolectric tests fetch the mine tab's fragment by route and check three things: the profile
 * card, the wealth amounts (masked until the eye icon is tapped) and the menu the server sends.
 * openTab logs in, builds an empty AppCompatActivity and gets the fragment from ARouter. It then
 * adds the fragment with commitNow, so requireView already has a view when the tests start. Menu
 * entries are found by climbing to the direct child of rv_menu_list. Tapping an entry is checked
 * by what it starts: an activity for a route, CommonWebViewActivity for a web path, or a toast for
 * a phone entry.
 */
package com.alberio.component.mine

import com.alberio.app.loginAs
import com.alberio.app.findText
import com.alberio.app.tap
import com.alberio.app.waitUntil
import android.view.View
import android.widget.TextView
import com.alberio.component.mine.ui.plan.PlanManageActivity
import com.alberio.webview.ui.CommonWebViewActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Server

/** The mine tab, fetched by its route and hosted as MainActivity hosts its tabs. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    private fun openTab(): View {
        loginAs()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // For a fragment route, navigation() returns the fragment instance, so the cast needs this
        // route to be registered.
        val fragment = ARouter.getInstance().build("/module_mine/mine").navigation() as Fragment
        // commitNow adds the fragment synchronously; with a plain commit, requireView could throw
        // because the view would not exist yet.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun profileWealthCardAndServerMenu() {
        val root = openTab()

        // the profile card and the masked wealth card
        waitUntil { root.findViewById<TextView>(R.id.tv_name).text.toString() == "张晓明" }
        assertEquals("13800000001", root.findViewById<TextView>(R.id.tv_telephone).text.toString())
        // The income amounts start masked as six asterisks.
        assertEquals("******", root.findViewById<TextView>(R.id.tv_cumulative_income).text.toString())

        // the menu from the server, every section with its entries
        waitUntil { root.findText("计划书管理") != null }
        // Every section header of the server's menu must appear as its own text.
        for (name in listOf("日常管理", "我的财富", "寿险保单", "团队管理", "工具箱", "海报", "展业资质")) {
            assertEquals(name, root.findText(name)?.text?.toString())
        }
    }

    @Test
    fun eyeShowsTheAmountsAndMenuEntriesOpenByPath() {
        val root = openTab()
        waitUntil { root.findText("计划书管理") != null }
        val income = root.findViewById<TextView>(R.id.tv_cumulative_income)
        // The eye icon toggles the mask: the first tap shows the amounts and the second restores
        // the asterisks.
        root.findViewById<View>(R.id.iv_visible).tap()
        waitUntil { income.text.toString() == "5,770.00" } // the month My Wealth shows, from its policies
        assertEquals("2,000.00", root.findViewById<TextView>(R.id.tv_cumulative_monthly_income).text.toString())
        root.findViewById<View>(R.id.iv_visible).tap()
        assertEquals("******", income.text.toString())

        // each entry opens by its path: a route, a web page, a phone number
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Climbs from the entry's text until its parent is the menu list, so the tap lands on the
        // menu item itself.
        fun entry(name: String): View {
            var view: View = root.findText(name)!!
            while ((view.parent as View).id != R.id.rv_menu_list) view = view.parent as View
            return view
        }
        // A route entry starts its activity directly.
        entry("计划书管理").tap()
        assertEquals(PlanManageActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // A web entry opens CommonWebViewActivity with a server URL whose page contains the
        // entry's title.
        entry("帮助中心").tap()
        val web = app.nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, web.component!!.className)
        assertEquals(Server.url() + "/h5/help", web.getStringExtra("extra_web_url"))
        assertTrue(java.net.URL(web.getStringExtra("extra_web_url")).readText().contains("帮助中心"))
        // A phone entry shows its number as a toast.
        entry("客服电话").tap()
        assertEquals("400-800-1234", ShadowToast.getTextOfLatestToast())
    }
}
