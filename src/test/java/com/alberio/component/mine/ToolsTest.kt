/*
 * Robolectric tests of the mine tab's tools, each opened as a user would: the ARouter mine
 * fragment is attached to a bare host, the entry's text is tapped through tapText, and
 * launchStarted() builds the screen that tap recorded. Assertions then wait on texts drawn from
 * Server's data. Screens started from a tool are checked as recorded intents through
 * nextStarted(), or, for the fee-rate and commission details, as launched activities.
 */
package com.alberio.component.mine

import com.alberio.app.loginAs
import com.alberio.app.findText
import com.alberio.app.tap
import com.alberio.app.texts
import com.alberio.app.waitUntil
import com.alberio.app.launchStarted
import com.alberio.app.nextStarted
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.alberio.component.mine.adapter.tools.OrganizationAdapterItem
import com.alberio.component.mine.ui.tools.OrganizationInquiryActivity
import com.alberio.component.mine.ui.tools.conversion.CommissionQueryActivity
import com.alberio.component.mine.ui.tools.conversion.ConversionCoefficientActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Server

/** The toolkit of the mine tab's server menu: qualification, job numbers, institutions, quick check. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {

    /** Taps the text [text] under [root] where it takes taps (the text or the row holding it). */
    private fun tapText(root: View, text: String) {
        // Menu and list contents arrive asynchronously, so the text is awaited before it is looked
        // up.
        waitUntil { root.findText(text) != null }
        var view: View = root.findText(text)!!
        // Climbs to the first ancestor with a click listener; the text must lie under a clickable
        // view for the climb to stop.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.tap()
    }

    /** Taps the entry [name] of the mine tab's server menu and launches the screen it opens. */
    private fun openFromMenu(name: String): Activity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/module_mine/mine").navigation() as Fragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        tapText(fragment.requireView(), name)
        return launchStarted()
    }

    /**
     * Reads a TextView's text as a String.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun exhibitionQualificationShowsTheCertificateAndOpensAgreementAndLicence() {
        loginAs()
        val activity = openFromMenu("展业资质")
        waitUntil { activity.text(R.id.tv_name) == "张晓明" }
        assertEquals("02000131000080020180812345", activity.text(R.id.tv_id))
        assertEquals("点击查看", activity.text(R.id.tv_agreement))

        activity.findViewById<View>(R.id.tv_agreement).tap()
        // The agreement tap starts a web page whose URL under Server.url() ends in 1001.
        assertEquals(Server.url() + "/h5/exhibition/contract/1001", nextStarted()!!.getStringExtra("extra_web_url"))
        activity.findViewById<View>(R.id.rl_electronic_license).tap()
        // The licence page starts later, so the wait peeks at the queue without taking the intent,
        // leaving it for nextStarted().
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(Server.url() + "/h5/exhibition/licence/1001", nextStarted()!!.getStringExtra("extra_web_url"))
    }

    @Test
    fun qualificationWithoutCertificateShowsNoneAndNoAgreement() {
        // loginAs with another mobile signs in as a user without a certificate.
        loginAs("13900000002")
        val activity = openFromMenu("展业资质")
        waitUntil { activity.text(R.id.tv_name) == "李娜" }
        assertEquals("暂无", activity.text(R.id.tv_id))
        assertEquals("暂无", activity.text(R.id.tv_agreement))
        activity.findViewById<View>(R.id.tv_agreement).tap()
        // With no agreement the tap starts nothing.
        assertNull(nextStarted())
    }

    @Test
    fun jobNumbersListedAndATapCopiesTheNumber() {
        loginAs()
        val activity = openFromMenu("工号管理")
        val root = activity.window.decorView
        waitUntil { root.findText("新华保险") != null }
        assertTrue(texts(root).containsAll(listOf("平安人寿", "太平洋保险", "中国人寿", "pa123456")))

        // Tapping a number toasts and copies it to the system clipboard.
        root.findText("CP6603021")!!.tap()
        assertEquals("工号复制成功", ShadowToast.getTextOfLatestToast())
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("CP6603021", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun institutionsSearchedByName() {
        loginAs()
        val activity = openFromMenu("机构查询") as OrganizationInquiryActivity
        // Names come from the adapter's items rather than the screen, so rows not laid out still
        // count.
        val names = { activity.adapter.dataItems.map { (it as OrganizationAdapterItem).model!!.name } }
        waitUntil { names().size == 5 }
        assertTrue(texts(activity.window.decorView).containsAll(listOf("华东分公司", "021-61234567", "暂无联系方式")))

        activity.findViewById<EditText>(R.id.edt_search).setText("营业部")
        // The search keeps the two names containing 营业部, in this order.
        waitUntil { names() == listOf("华东分公司杭州营业部", "华东分公司南京营业部") }
    }

    @Test
    fun feeRatesByTabSearchAndFilterThenTheDetail() {
        loginAs()
        val activity = openFromMenu("费率快查")
        val root = activity.window.decorView
        waitUntil { root.findText("金福年年寿险") != null }
        assertTrue(texts(root).containsAll(listOf("安心e生重疾险", "守护宝贝少儿重疾")))
        // The long-term tab shows first, and the medical product is not on it.
        assertNull(root.findText("安心百万医疗险"))

        // the short-term tab
        tapText(root, "短期险")
        waitUntil { root.findText("出行无忧意外险") != null && root.findText("金福年年寿险") == null }
        // back to long-term, searching by name
        tapText(root, "长期险")
        waitUntil { root.findText("金福年年寿险") != null }
        activity.findViewById<EditText>(R.id.edt_search).setText("重疾")
        waitUntil { root.findText("守护宝贝少儿重疾") != null && root.findText("金福年年寿险") == null }

        // the drawer's companies come from /api/product/filter: choosing one narrows the list
        activity.findViewById<EditText>(R.id.edt_search).setText("")
        waitUntil { root.findText("金福年年寿险") != null }
        // The drawer's company applies only after 确定, leaving that company's products.
        tapText(root, "筛选")
        tapText(root, "太平洋保险")
        tapText(root, "确定")
        waitUntil { root.findText("金福年年寿险") == null && root.findText("守护宝贝少儿重疾") != null }
        assertNull(root.findText("安心e生重疾险"))

        tapText(root, "守护宝贝少儿重疾")
        // Tapping a product starts ConversionCoefficientActivity, whose coefficient table is
        // checked next.
        val detail = launchStarted() as ConversionCoefficientActivity
        waitUntil { detail.window.decorView.findText("交至60岁") != null }
        assertTrue(texts(detail.window.decorView).containsAll(listOf("30年", "10年", "40%", "42%")))
    }

    @Test
    fun commissionProductsOpenTheRatiosOfEachPlan() {
        loginAs()
        val activity = openFromMenu("佣金查询")
        val root = activity.window.decorView
        waitUntil { root.findText("安心e生重疾险") != null }

        tapText(root, "安心e生重疾险")
        val query = launchStarted() as CommissionQueryActivity
        val page = query.window.decorView
        waitUntil { page.findText("55%") != null }
        // The default plan shows its dates, term and ratios, 55% among them.
        assertTrue(texts(page).containsAll(listOf("2026版基础方案", "2026-01-01", "2026-12-31", "终身", "交20年", "40%")))

        // the other plan from the drop-down: its dates and ratios, without the year column
        tapText(page, "2026版基础方案")
        // Choosing the other plan reloads the table: 38% marks the new one, and 55% is gone.
        tapText(page, "2025版基础方案")
        waitUntil { page.findText("38%") != null }
        assertTrue(texts(page).containsAll(listOf("2025-01-01", "-", "交10年")))
        assertNull(page.findText("55%"))
    }
}
