/*
 * Robolectric tests cover posters and greeting cards on a 360 by 640 dp screen set through the
 * Config qualifiers. Lists open either through routes (ForwardHelper, ARouter, the customer tab)
 * or with a ChoosePosterModel under extra_choose_poster. That model tells the screens where they
 * were opened from, the card type and the chosen members. Results are checked in the views, toasts
 * and dialogs, and in Server.state(), where sentCards reads the poster record's sent array while
 * holding the state object's lock. Where a poster tap leads depends on how the list was opened.
 */
package com.alberio.component.mine

import com.alberio.app.loginAs
import com.alberio.app.findText
import com.alberio.app.tap
import com.alberio.app.waitUntil
import com.alberio.app.launchStarted
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.alberio.common.helper.ForwardHelper
import com.alberio.common.model.ChoosePosterModel
import com.alberio.common.model.MemberModel
import com.alberio.common.utils.CardType
import com.alberio.common.utils.PosterChooseFromAction
import com.alberio.component.customer.openCustomerTab
import com.alberio.component.customer.ui.CustomerListFragment
import com.alberio.component.home.ui.insure.FastInsureActivity
import com.alberio.component.home.ui.message.GreetingCardDetailActivity
import com.alberio.component.mine.adapter.tools.PosterAdapterItem
import com.alberio.component.mine.ui.tools.poster.PosterActivity
import com.alberio.component.mine.ui.tools.poster.PosterDetailActivity
import com.alberio.component.mine.ui.tools.poster.PosterShareActivity
import com.alberio.component.mine.ui.tools.poster.ProductPosterActivity
import com.alberio.webview.MediaStoreProvider
import com.alberio.webview.grantPermissions
import com.alberio.webview.ui.CommonWebViewActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.angcyo.tablayout.DslTabLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Server

/** Posters and greeting cards: the list, sending a card, the customer-center share, the product poster. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class PosterTest {

    /**
     * Read on each access, so it always gives the test's current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Keeps only the PosterAdapterItem entries, so other adapter items are not counted as posters.
     */
    private fun PosterActivity.posters() = adapter.dataItems.filterIsInstance<PosterAdapterItem>()

    /**
     * Synchronizes on the state object while reading; casting fails if an entry of sent is not a
     * JSON object.
     */
    private fun sentCards() = synchronized(Server.state()) {
        Server.state().`object`("poster").getAsJsonArray("sent").map { it as JsonObject }
    }

    /** The poster list opened with [choose] in its intent, as the team screen and the customer list open it. */
    private fun posterList(choose: ChoosePosterModel): PosterActivity {
        // The choice model is put into a Bundle as a Serializable, the same way the team screen
        // and the customer list pass it.
        val intent = Intent(app, PosterActivity::class.java)
            .putExtras(Bundle().apply { putSerializable("extra_choose_poster", choose) })
        return Robolectric.buildActivity(PosterActivity::class.java, intent).setup().get()
    }

    @Test
    fun posterListShowsCategoryTabsAndPagesOfPosters() {
        loginAs()
        // the mine tab's server menu entry "海报"
        ForwardHelper.forward("/mine/poster_list")
        val list = launchStarted() as PosterActivity
        val tabs = list.findViewById<DslTabLayout>(R.id.tab_layout)
        // The first load must bring four category tabs and at least 20 posters.
        waitUntil { tabs.childCount == 4 && list.posters().size >= 20 }
        assertNotNull(tabs.findText("生日祝福"))
        // the end of the grid brings the next page
        list.recyclerView.scrollToPosition(list.adapter.itemCount - 1)
        waitUntil { list.posters().size == 22 }

        // The second tab narrows the list to posters 201 to 204, in that order, and tapping one
        // opens its detail page.
        tabs.getChildAt(1).tap()
        waitUntil { list.posters().map { it.posterModel!!.id } == listOf("201", "202", "203", "204") }
        list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val detail = launchStarted() as PosterDetailActivity
        waitUntil { detail.findViewById<TextView>(R.id.tv_username).text.toString() == "张晓明" }
    }

    @Test
    fun teamCardIsChosenByNameAndSentToTheChosenMembers() {
        loginAs()
        val members = listOf(
            MemberModel("刘洋", "2001", "13700000001", "1990-12-16"),
            MemberModel("陈静", "2002", "13700000002", "1992-12-18")
        )
        // Opened from team management for a birthday card, with two members already chosen.
        val list = posterList(ChoosePosterModel(PosterChooseFromAction.ACTION_TEAM_MANAGE, CardType.TYPE_BIRTHDAY_CARD, members))
        assertEquals("选择贺卡", list.titleBar.titleView!!.text.toString())
        // The title and prompt report the two members, and the category tabs are hidden.
        assertEquals("已选择2位成员，请选择一张生日贺卡", list.findViewById<TextView>(R.id.tv_choose_poster).text.toString())
        assertEquals(View.GONE, list.findViewById<View>(R.id.tab_layout).visibility)
        waitUntil { list.posters().size == 20 }
        assertEquals("101", list.posters().first().posterModel!!.id)

        // Next without a selection gives a toast. Selecting position 1 picks the second poster,
        // 102, and Next then finishes the list and opens the card.
        list.findViewById<View>(R.id.tv_next).tap()
        assertEquals("请选择贺卡", ShadowToast.getTextOfLatestToast())
        list.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        list.findViewById<View>(R.id.tv_next).tap()
        assertTrue(list.isFinishing)

        val card = launchStarted() as PosterDetailActivity
        assertEquals("发送贺卡", card.titleBar.titleView!!.text.toString())
        // The card waits for the user's phone number and a drawn QR code before it is sent.
        waitUntil {
            card.findViewById<TextView>(R.id.tv_telephone).text.toString() == "13800000001" &&
                card.findViewById<ImageView>(R.id.img_qr_code).drawable != null
        }
        assertEquals("业务经理", card.findViewById<TextView>(R.id.tv_user_label).text.toString())
        card.findViewById<EditText>(R.id.edt_blessing).setText("生日快乐，万事如意")
        card.findViewById<View>(R.id.tv_right_button).tap()
        card.findText("确定")!!.tap()
        waitUntil { card.isFinishing }
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast())
        val sent = sentCards().single()
        assertEquals("102", sent["poster_id"].asString)
        assertEquals("生日快乐，万事如意", sent["blessing"].asString)
        // The server must record one sending of poster 102 with the blessing and the members' ids
        // as numbers.
        assertEquals(listOf(2001L, 2002L), sent["user_id"].asJsonArray.map { it.asLong })
    }

    @Test
    fun customerCenterPosterIsSharedSavedAndPreviewed() {
        loginAs()
        grantPermissions()
        val media = MediaStoreProvider.install()
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        // The poster is given directly as a server URL and id, instead of being chosen from the
        // list.
        val poster = com.alberio.component.mine.model.PosterModel(Server.url() + "/poster/101.png", "101")
        val intent = Intent(app, PosterShareActivity::class.java).putExtras(Bundle().apply {
            putSerializable("extra_choose_poster", ChoosePosterModel(PosterChooseFromAction.ACTION_CUSTOMER_CENTER, CardType.TYPE_BIRTHDAY_CARD, null))
            putSerializable("extra_poster_model", poster)
        })
        val share = Robolectric.buildActivity(PosterShareActivity::class.java, intent).setup().get()
        waitUntil {
            share.findViewById<TextView>(R.id.tv_username).text.toString() == "张晓明" &&
                share.findViewById<ImageView>(R.id.iv_invite_code).drawable != null
        }

        // The title bar's right text opens a dialog, which is dismissed before the buttons below
        // are used.
        share.titleBar.rightTextView!!.tap()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        // Saving needs a confirmation and writes exactly one file through the installed media
        // provider.
        share.findViewById<View>(R.id.tv_right_button).tap()
        share.findText("确定")!!.tap()
        waitUntil { ShadowToast.getTextOfLatestToast() == "已保存到手机相册" }
        assertEquals(1, media.files.size)

        share.findViewById<EditText>(R.id.edt_blessing).setText("生日快乐")
        // The left button opens the preview, passing on the typed blessing and the poster URL.
        share.findViewById<View>(R.id.tv_left_button).tap()
        val preview = launchStarted() as GreetingCardDetailActivity
        assertEquals("生日快乐", preview.intent.getStringExtra("extra_blessing_content"))
        assertEquals(poster.url, preview.intent.getStringExtra("extra_poster_url"))
    }

    @Test
    fun shareSheetPosterButtonOpensTheProductPoster() {
        loginAs()
        // the product library's first product, sold online, opens its page with the server's share model
        ARouter.getInstance().build("/home/product_list").navigation()
        val library = launchStarted() as FastInsureActivity
        waitUntil { library.window.decorView.findText("安心e生重疾险") != null }
        var row: View = library.window.decorView.findText("安心e生重疾险")!!
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.tap()
        val page = launchStarted() as CommonWebViewActivity
        page.titleBar.rightTextView!!.tap()
        // The share dialog's poster entry starts ProductPosterActivity with the product's title,
        // description and QR code.
        ShadowDialog.getLatestDialog().findViewById<View>(com.alberio.common.R.id.tv_poster).tap()

        val poster = launchStarted() as ProductPosterActivity
        assertEquals("安心e生重疾险", poster.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("100种重疾保障，轻症三次赔付", poster.findViewById<TextView>(R.id.tv_desc).text.toString())
        assertNotNull(poster.findViewById<ImageView>(R.id.iv_qr_code).drawable)
        waitUntil { poster.findViewById<TextView>(R.id.tv_username).text.toString() == "张晓明" }

        poster.findViewById<View>(R.id.tv_share).tap()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertTrue(sheet.findViewById<View>(com.alberio.common.R.id.tv_save).isShown)
        // In the product poster's own share sheet, saving is shown but the poster entry is hidden.
        assertEquals(View.GONE, sheet.findViewById<View>(com.alberio.common.R.id.ll_poster).visibility)
    }

    @Test
    fun customerBirthdayIconOpensThePosterList() {
        // Only the second component from openCustomerTab, the customer center fragment, is used.
        val (_, center) = openCustomerTab()
        waitUntil { center.childFragmentManager.fragments.any { it is CustomerListFragment } }
        val customers = center.childFragmentManager.fragments.filterIsInstance<CustomerListFragment>().first()
        val listView = customers.requireView().findViewById<ListView>(com.alberio.common.R.id.lv_contact)
        waitUntil { (listView.adapter?.count ?: 0) >= 2 && listView.findText("王建国") != null }
        var row: View = listView.findText("王建国")!!
        // An identity check on the parent climbs to the ListView's direct child, the customer's
        // row.
        while (row.parent !== listView) row = row.parent as View
        row.findViewById<View>(com.alberio.common.R.id.iv_birthday).tap()

        val list = launchStarted() as PosterActivity
        waitUntil { list.findViewById<DslTabLayout>(R.id.tab_layout).childCount == 4 && list.posters().isNotEmpty() }
        list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        // A poster tapped in a list opened from a customer's birthday icon starts
        // PosterShareActivity, not the detail page the plain list opens.
        launchStarted() as PosterShareActivity
    }
}
