/*
 * Robolectric tests of the wealth and life-policy screens opened from the mine tab, on a tall
 * screen so short lists lay out in full. openFromMenu logs in, attaches the ARouter mine fragment
 * to a bare host and taps the entry's row, and launchStarted() builds the screen. wealth() also
 * waits until rl_income is visible, which marks the wealth data as loaded. Expectations follow the
 * "wealth" section of Server's data. The failure test stops Server and clears the active network,
 * and only after the list has loaded once.
 */
package com.alberio.component.mine

import android.app.Activity
import android.app.Dialog
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import com.alberio.app.launchStarted
import com.alberio.app.pass
import com.alberio.app.launchedWebPage
import com.alberio.app.loginAs
import com.alberio.app.findText
import com.alberio.app.tap
import com.alberio.app.waitUntil
import com.alberio.common.views.dialog.CommonShareDialog
import com.alberio.component.mine.ui.mywealth.CommissionDetailsActivity
import com.alberio.component.mine.ui.mywealth.InitialCommissionDetailActivity
import com.alberio.component.mine.ui.mywealth.InitialCommissionPolicysActivity
import com.alberio.component.mine.ui.mywealth.MyWealthActivity
import com.alberio.component.mine.ui.policy.CustomerNotificationActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Server

/** A tall screen, so every row of the short lists is laid out without scrolling. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class WealthPolicyTest {

    /** The mine tab, hosted as MainActivity hosts it: a tap on its server menu's entry [name] opens the screen. */
    private fun openFromMenu(name: String): Activity {
        // Every test logs in here, so callers call no loginAs of their own.
        loginAs()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = ARouter.getInstance().build("/module_mine/mine").navigation() as Fragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        waitUntil { tab.requireView().findText(name) != null }
        // row() climbs to the RecyclerView child holding the entry, which takes the click.
        tab.requireView().findText(name)!!.row().tap()
        return launchStarted()
    }

    private fun wealth(): MyWealthActivity {
        val activity = openFromMenu("我的财富") as MyWealthActivity
        waitUntil { activity.findViewById<View>(R.id.rl_income).visibility == View.VISIBLE }
        return activity
    }

    /**
     * Gathers every NumberPicker under this view depth first in layout order, so wheels[0] and
     * wheels[1] are the popup's first two.
     */
    private fun View.wheels(): List<NumberPicker> = when (this) {
        is NumberPicker -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).wheels() }
        else -> emptyList()
    }

    /** A user's scroll of the wheel to the item at [index]. */
    private fun NumberPicker.scrollTo(index: Int) {
        // Setting value does not notify the listener, so the one registered through Robolectric's
        // shadow is called with the old and new values as a scroll would.
        val old = value
        value = index
        shadowOf(this).onValueChangeListener.onValueChange(this, old, index)
    }

    /** The list row showing this view. */
    private fun View.row(): View = if (parent is RecyclerView) this else (parent as View).row()

    /**
     * User 1001's record under "wealth", compared with what the share dialog shows.
     */
    private fun wealthUser() = Server.state().data().getAsJsonObject("wealth").getAsJsonObject("users").getAsJsonObject("1001")

    @Test
    fun myWealthShowsTheMonthsAmountsAndIncome() {
        val activity = wealth()
        val root = activity.window.decorView
        // the latest months with data: December's first installments and income
        waitUntil { activity.findViewById<TextView>(R.id.tv_cumulative_income).text.toString() == "5,770.00" }
        assertEquals("3,770.00", activity.findViewById<TextView>(R.id.tv_estimated_income).text.toString())
        assertEquals("2,000.00", activity.findViewById<TextView>(R.id.tv_cumulative_monthly_income).text.toString())
        for (text in listOf("首期佣金", "4400.00元", "续期佣金", "1200.00元", "管理津贴", "800.00元")) {
            assertEquals(text, root.findText(text)?.text?.toString())
        }

        // the income month picker: November's income instead
        activity.mViewDataBinding.tvDate.tap()
        // The date popup is the decor view's last child, so it is taken from there.
        val picker = (root as ViewGroup).run { getChildAt(childCount - 1) } // the popup over the screen
        val wheels = picker.wheels()
        // The index is the year minus 2020 and the month minus 1: 2026 is index 6 and November
        // index 10, giving 2026-11.
        wheels[0].scrollTo(2026 - 2020)
        wheels[1].scrollTo(11 - 1)
        picker.findText("确定")!!.performClick()
        // November's income shows 950.00元 and 1800.00元, and no 管理津贴 row.
        waitUntil { root.findText("950.00元") != null }
        assertEquals("2026-11", activity.mViewDataBinding.tvDate.text.toString())
        assertEquals("1800.00元", root.findText("1800.00元")?.text?.toString())
        assertNull(root.findText("管理津贴"))
    }

    @Test
    fun theWealthCardOpensTheMonthsFirstInstallmentPolicies() {
        val activity = wealth()
        // The wealth card passes the month on screen, 2026-12, as the query date extra.
        activity.mViewDataBinding.myWealthLayout.llWealthLayout.tap()
        val list = launchStarted() as CommissionDetailsActivity
        assertEquals("2026-12", list.intent.getStringExtra(CommissionDetailsActivity.EXTRA_POLICY_QUERY_DATE))
        val root = list.window.decorView
        waitUntil { root.findText("L20261209") != null }
        // December's three, not November's
        assertTrue(root.findText("L20261201") != null && root.findText("L20261205") != null)
        assertNull(root.findText("L20261106"))
    }

    @Test
    fun theIncomeRowOpensCommissionPoliciesAndTheirDetail() {
        val activity = wealth()
        activity.findViewById<View>(R.id.rl_income).tap()
        val list = launchStarted() as InitialCommissionPolicysActivity
        val root = list.window.decorView
        // The income list spans December and November, yet L20261106 is absent.
        waitUntil { root.findText("L20261205") != null && root.findText("L20261102") != null }
        assertNull(root.findText("L20261106"))

        root.findText("L20261205")!!.row().tap()
        val detail = launchStarted() as InitialCommissionDetailActivity
        // The detail shows 2000.00元 at a 20% ratio.
        waitUntil { detail.window.decorView.findText("2000.00元") != null }
        assertEquals("20%", detail.window.decorView.findText("20%")?.text?.toString())
    }

    @Test
    fun lifePoliciesTabsFiltersAndWithdrawing() {
        val activity = openFromMenu("寿险保单")
        val root = activity.window.decorView
        // valid policies: status tabs with their counts, newest first
        waitUntil { root.findText("全部\n(4)") != null && root.findText("L20261201") != null }
        assertEquals("待续期\n(1)", root.findText("待续期\n(1)")?.text?.toString())
        assertTrue(root.findText("L20261102") != null && root.findText("L20251003") != null)
        // a row's paper receipt: the server's page for it
        root.findText("L20261201")!!.row().findViewById<View>(R.id.tv_paper_receipt).tap()
        // The receipt tap started a web page for order 6001 under Server.url().
        assertEquals(Server.url() + "/policy/receipt/6001", launchedWebPage())

        // a status tab
        root.findText("待续期\n(1)")!!.tap()
        // The 待续期 tab keeps only L20251003.
        waitUntil { root.findText("L20261201") == null && root.findText("L20251003") != null }
        root.findText("全部\n(4)")!!.tap()
        waitUntil { root.findText("L20261201") != null }
        // the policy-number filter
        root.findViewById<EditText>(R.id.edt_order_id).setText("1102")
        // The number filter matches part of a policy number.
        waitUntil { root.findText("L20261201") == null && root.findText("L20261102") != null }
        // a row opens the policy's detail
        root.findText("L20261102")!!.row().tap()
        val detail = launchStarted()
        // The detail screen's tv_status shows 犹豫期 for this policy.
        waitUntil { detail.findViewById<TextView>(R.id.tv_status).text.toString() == "犹豫期" }

        // not yet effective: withdrawing asks first
        root.findText("未生效保单")!!.tap()
        // 未生效保单 swaps in unpaid orders with their own status tabs.
        waitUntil { root.findText("被核退\n(1)") != null && root.findText("T20261212") != null }
        var row: View = root.findText("T20261212")!!
        // Climbs until an ancestor holds tv_cancel_order, which is this order's row.
        while (row.findViewById<View>(R.id.tv_cancel_order) == null) row = row.parent as View
        row.findViewById<View>(R.id.tv_cancel_order).tap()
        waitUntil { root.findText("确定要撤单吗？") != null }
        root.findText("确定")!!.tap()
        // Confirming the dialog withdraws the order and toasts.
        assertEquals("已撤单", ShadowToast.getTextOfLatestToast())

        // manual orders
        root.findText("手工单管理")!!.tap()
        // Manual orders list both months' entries.
        waitUntil { root.findText("M20261201") != null && root.findText("M20261102") != null }
    }

    @Test
    fun aFailedStatusReloadLeavesNoTabOfTheOldStatuses() {
        val root = openFromMenu("寿险保单").window.decorView
        waitUntil { root.findText("待续期\n(1)") != null && root.findText("L20261201") != null }
        // the connection drops: pulling the list down shows the retry page
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The current network info is kept so the connection can be restored after the failure.
        val connected = network.activeNetworkInfo
        Server.stop()
        shadowOf(network).setActiveNetworkInfo(null)
        pass(1500) // a moment on the list: the first load's refresh indicator has closed
        // autoRefresh starts the pull-down reload as a drag would; with Server stopped it ends on
        // the retry page.
        root.findViewById<SmartRefreshLayout>(R.id.base_refresh_layout).autoRefresh()
        waitUntil { root.findText("加载失败，点击重试") != null }
        // connected again but the server still out of reach: the retried status load fails
        shadowOf(network).setActiveNetworkInfo(connected)
        (root.findText("加载失败，点击重试")!!.parent as View).tap()
        // The retry page goes away once the retried load ends, though Server is still stopped.
        waitUntil { root.findText("加载失败，点击重试") == null }
        // The ?. tap only runs if the old tab is still shown; the assertion then checks that no
        // 待续期 tab remains.
        root.findText("待续期\n(1)")?.tap()
        assertNull(root.findText("待续期\n(1)"))
    }

    @Test
    fun anUnpaidPolicyShowsItsCancelAndPayButtons() {
        val root = openFromMenu("寿险保单").window.decorView
        waitUntil { root.findText("未生效保单") != null }
        root.findText("未生效保单")!!.tap()
        waitUntil { root.findText("T20261212") != null }
        var row: View = root.findText("T20261212")!!
        while (row.findViewById<View>(R.id.tv_cancel_order) == null) row = row.parent as View
        // isShown needs every ancestor visible, so both buttons are on screen for the unpaid
        // order.
        assertTrue(row.findViewById<View>(R.id.tv_cancel_order).isShown && row.findViewById<View>(R.id.tv_pay).isShown)
    }

    @Test
    fun informCustomerChoosesTheCityAndSharesTheNotice() {
        val policies = openFromMenu("寿险保单")
        waitUntil { policies.window.decorView.findText("告知书(未签收)") != null }
        policies.window.decorView.findText("告知书(未签收)")!!.tap()
        val activity = launchStarted() as CustomerNotificationActivity
        val city = activity.findViewById<TextView>(R.id.tv_choose_city)
        waitUntil { city.text.toString() == "浙江省杭州市" } // where the policy was sold
        assertEquals("L20261201", activity.findViewById<TextView>(R.id.tv_order_id).text.toString())
        assertEquals("13711112222", activity.findViewById<TextView>(R.id.tv_accept_telephone).text.toString())

        // choosing the city: the picker's choice is shown
        city.performClick()
        // The city picker is the latest dialog; confirming without scrolling keeps its default,
        // shown as 北京市北京市.
        ShadowDialog.getLatestDialog().window!!.decorView.findText("确定")!!.performClick()
        waitUntil { city.text.toString() == "北京市北京市" }

        activity.findViewById<TextView>(R.id.tv_submit).performClick()
        // The picker stays the latest dialog until the share dialog appears, so the wait is on its
        // type.
        waitUntil { ShadowDialog.getLatestDialog() is CommonShareDialog }
        val share = ShadowDialog.getLatestDialog() as CommonShareDialog
        assertTrue((share as Dialog).isShowing)
        assertEquals("客户告知书", share.shareContent!!.title)
        // The shared URL must match the first notice stored for user 1001, whose order is 6001.
        val notice = wealthUser().getAsJsonArray("notices")[0].asJsonObject
        assertEquals("6001", notice["order_id"].asString)
        assertEquals(notice["url"].asString, share.shareContent!!.webUrl)
    }
}
