/*
 * Each test logs in, then opens one screen. Some screens are built directly. Others are reached
 * through their ARouter route and built from the intent nextStarted captured, so the route's
 * extras reach the activity. List sizes come from rows, which counts only DslAdapter data items.
 * waitUntil polls because the server replies arrive after the screen is set up. Taps on list rows
 * go through tapRow, which lays the list out when the row has no view holder yet.
 */
package com.alberio.component.home

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import com.alberio.app.waitUntil
import com.alberio.app.loginAs
import com.alberio.app.texts
import com.alberio.app.nextStarted
import com.alberio.component.home.ui.RapidIncreaseActivity
import com.alberio.component.home.ui.SearchActivity
import com.alberio.component.home.ui.exhibition.ExhibitionFolderActivity
import com.alberio.component.home.ui.message.GreetingCardDetailActivity
import com.alberio.component.home.ui.message.MessageCenterActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.time.Duration

/** The screens the home tab opens: search, invite card, exhibition folders, message centre, greeting card. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {

    @Test
    fun searchGroupsResultsByTypeAndCancelCloses() {
        loginAs()
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.titleBar.searchView!!.setText("重疾")
        // Moving the looper clock 600 ms lets a search deferred after the text change run before
        // the results are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The first term yields two data rows. Both type labels and one title of each type must be
        // on screen.
        waitUntil { rows(activity.mViewDataBinding.recyclerView) == 2 }
        waitUntil { texts(activity.window.decorView).containsAll(listOf("产品", "课程", "安心e生重疾险", "重疾险销售话术精讲")) }

        activity.titleBar.searchView!!.setText("车险")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // A term with no matches replaces the results with the empty-result text.
        waitUntil { texts(activity.window.decorView).contains("没有找到相关结果") }

        // The right title action cancels the search and finishes the activity.
        activity.titleBar.rightTextView!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun inviteCardShowsTheAgentAndSharesOnLongPress() {
        loginAs()
        ARouter.getInstance().build("/home/invite").navigation()
        // Building from the intent the route produced keeps whatever extras the route added.
        val activity = Robolectric.buildActivity(RapidIncreaseActivity::class.java, nextStarted()).setup().get()
        waitUntil { activity.mViewDataBinding.tvUsername.text.toString() == "张晓明" }
        assertEquals("安信保险经纪", activity.mViewDataBinding.tvPartnerName.text.toString())
        // A non-null drawable shows that an invite code image was actually set.
        assertNotNull(activity.mViewDataBinding.ivInviteCode.drawable)

        activity.mViewDataBinding.ivInviteCode.performLongClick()
        // getLatestDialog returns the last dialog created, so the long press must have opened the
        // share dialog.
        assertTrue((ShadowDialog.getLatestDialog() as Dialog).isShowing)
    }

    @Test
    fun exhibitionShowsTheFolders() {
        loginAs()
        ARouter.getInstance().build("/home/exhibition").navigation()
        val activity = Robolectric.buildActivity(ExhibitionFolderActivity::class.java, nextStarted()).setup().get()
        // The exhibition lists three folders, and its title comes from the screen itself.
        waitUntil { rows(activity.mViewDataBinding.rvList) == 3 }
        assertEquals("利器金句", activity.titleBar.titleView!!.text.toString())
    }

    @Test
    fun messageCentreListsMessagesAndRoutesATap() {
        loginAs()
        val activity = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        waitUntil { rows(activity.mRecyclerView) == 12 }
        // Opening the centre marks every listed message as read: the agent's messages_read array
        // on the server holds all twelve.
        assertEquals(12, storedForAgent().getAsJsonArray("messages_read").size())

        tapRow(activity.mRecyclerView, 2) // 打卡提醒 3: a route
        // This message's tap follows its route to the invite card screen.
        assertEquals(RapidIncreaseActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun greetingCardFromAMessageShowsTheCard() {
        loginAs()
        val center = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        waitUntil { rows(center.mRecyclerView) == 12 }
        tapRow(center.mRecyclerView, 1) // 生日贺卡 2
        // The intent is kept so the card is built with the extras the message tap supplied.
        val intent: Intent = nextStarted()!!
        assertEquals(GreetingCardDetailActivity::class.java.name, intent.component!!.className)

        val card = Robolectric.buildActivity(GreetingCardDetailActivity::class.java, intent).setup().get()
        assertEquals("张晓明", card.mViewDataBinding.tvUsername.text.toString())
        assertEquals("13800000001", card.mViewDataBinding.tvTelephone.text.toString())
        assertEquals("业务经理", card.mViewDataBinding.tvUserLabel.text.toString()) // the account's own rank
        // The QR code URL is the server's base URL plus the agent's id, 1001, the same key
        // storedForAgent reads.
        assertEquals(Server.url() + "/qrcode/1001", intent.getStringExtra("extra_qr_code_url"))
        assertEquals("祝您生日快乐，万事如意！", card.mViewDataBinding.tvCardContent.text.toString())
        assertNotNull((card.mViewDataBinding.ivQrCode as ImageView).drawable)
    }
}
