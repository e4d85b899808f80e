/*
 * Robolectric tests of team management and the screens it leads to, asserting counts, names and
 * extras that follow from the "team" data in Server. Screens are reached in three ways: through
 * the mine tab fragment from ARouter, through an activity's static start on a bare host() followed
 * by launchStarted(), or directly by open() with intent extras. Loads are asynchronous, so every
 * check of shown content goes through await, which polls waitUntil and on timeout rethrows with
 * the non-empty texts on screen. Screens started from the one under test are only inspected as the
 * intents Robolectric recorded.
 */
package com.alberio.component.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alberio.app.launchStarted
import com.alberio.app.loginAs
import com.alberio.app.waitUntil
import com.alberio.app.findText
import com.alberio.app.tap
import com.alberio.app.texts
import com.alberio.common.model.ChoosePosterModel
import com.alberio.common.utils.CardType
import com.alberio.common.utils.PosterChooseFromAction
import com.alberio.component.mine.ui.team.MemberPlanActivity
import com.alberio.component.mine.ui.team.MemberScoreListActivity
import com.alberio.component.mine.ui.team.SignInManageActivity
import com.alberio.component.mine.ui.team.TeamManageActivity
import com.alberio.component.mine.ui.team.TeamMemberInfoActivity
import com.alberio.component.mine.ui.team.TeamPerformanceActivity
import com.alberio.component.mine.ui.team.TeamPlanActivity
import com.alberio.component.mine.ui.team.UnderMemberInfoActivity
import com.alberio.component.mine.ui.tools.poster.PosterActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Team management (mine tab menu "团队管理") and the screens it opens; data under "team" in data.json. */
@RunWith(RobolectricTestRunner::class)
class TeamTest {

    /**
     * The Robolectric application, used to build intents and to read the started-activity queue
     * through its shadow.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** The row (a shown text's parent) holding [text] under [root]. */
    private fun View.row(text: String): View = findText(text)?.parent as? View ?: throw AssertionError("no \"$text\" in ${texts(this)}")

    /** The list item (a direct child of this list) holding [text]. */
    private fun View.item(text: String): View {
        // A missing text fails at once with the list of shown texts, so the failure names what was
        // there instead.
        var view: View = findText(text) ?: throw AssertionError("no \"$text\" in ${texts(this)}")
        // Climbs from the text view to the ancestor whose parent is this list, so the tap lands on
        // the item view that holds the click handling; the text must lie inside this list for the
        // climb to stop.
        while (view.parent !== this) view = view.parent as View
        return view
    }

    private fun Activity.root() = window.decorView

    /** An activity to start the next screen from, as the screens before it do. */
    private fun host(): Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** [waitUntil], naming what is on screen when it fails. */
    private fun View.await(done: () -> Boolean) = try {
        waitUntil(done = done)
    } catch (e: AssertionError) {
        // Only waitUntil's AssertionError is caught; it is rethrown with its own message plus the
        // non-empty texts, so other failures pass through unchanged.
        throw AssertionError("${e.message}; on screen: ${texts(this).filter { it.isNotEmpty() }}")
    }

    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(context, cls)
        // Int values go in as int extras and every other value as its string, so
        // "extra_team_member_status" to 3 reads back as an int while member ids stay strings.
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        // The intent goes to buildActivity, so the activity sees its extras in onCreate during
        // setup().
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** A tap on a date or range button: the screens only follow buttons the user pressed. */
    private fun RadioButton.press() {
        // isPressed is set before tap(), so the check change that the tap causes happens while the
        // button counts as pressed.
        isPressed = true
        tap()
    }

    @Test
    fun teamManagementOverviewMembersAndCards() {
        loginAs()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = ARouter.getInstance().build("/module_mine/mine").navigation() as Fragment
        // commitNow attaches the fragment at once, so its view exists before the wait below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.requireView().await { tab.requireView().findText("团队管理") != null }
        var entry: View = tab.requireView().findText("团队管理")!!
        // The text view itself may not take clicks; climbing to the first ancestor with a listener
        // finds the menu entry.
        while (!entry.hasOnClickListeners()) entry = entry.parent as View
        entry.tap()
        // The tap only records an intent; launchStarted() builds the activity it asked for.
        val team = launchStarted()
        val root = team.root()

        // overview: today's attendance of the 8 active members, plans and relation by rank
        root.await { team.findViewById<TextView>(R.id.tv_attendance_number).text.toString() == "团队共8人" }
        // 4 of the 8 active members have signed in today.
        assertEquals("已签到4人", team.findViewById<TextView>(R.id.tv_checked_number).text.toString())
        root.await { team.findViewById<TextView>(R.id.tv_plan).text.isNotEmpty() }
        assertEquals("团队8人中有3人制定了计划", team.findViewById<TextView>(R.id.tv_plan).text.toString()) // members, not plans (4)
        val relation = team.findViewById<View>(R.id.rv_team_relation)
        root.await { relation.findText("业务主任") != null && root.findText("今日") != null } // the relation comes on its own request
        // The rank row's tv_content opens a popup of that rank's members, checked by a name and a
        // phone number and then closed with 关闭.
        relation.row("业务主任").findViewById<TextView>(R.id.tv_content).tap()
        root.await { root.findText("黄杰") != null }
        assertNotNull(root.findText("13900001004"))
        root.findText("关闭")!!.tap()

        // members tab: all members A-Z, local search by pinyin
        team.findViewById<View>(R.id.tv_team_member).tap()
        // The members tab lists 12 entries, more than the 8 counted in the overview.
        root.await { root.findViewById<ListView>(R.id.lv_contact).adapter?.count == 12 }
        // The expected count compares each member's birthday month with the current month, so the
        // test holds in whatever month it runs.
        val births = server.Server.state().data().getAsJsonObject("team").getAsJsonArray("members")
            .count { LocalDate.parse(it.asJsonObject["birthday"].asString).month == LocalDate.now().month }
        assertEquals("本月有${births}位成员过生日，快去送上祝福吧", root.findViewById<TextView>(R.id.tv_birthday).text.toString())
        root.findViewById<EditText>(R.id.edt_search).setText("zhang")
        root.await { root.findViewById<ListView>(R.id.lv_contact).adapter.count == 1 }
        val found = root.findViewById<ListView>(R.id.lv_contact)
        found.performItemClick(found.adapter.getView(0, null, found), 0, 0) // the one row shown: 张伟
        // nextStartedActivity takes the intent off the queue; the member id travels as a string
        // extra.
        assertEquals("3001", org.robolectric.Shadows.shadowOf(context).nextStartedActivity.getStringExtra("extra_member_id"))

        // holiday card: choosing nobody says so; choosing members goes on to the poster list
        root.findViewById<View>(R.id.iv_other_card).tap()
        // The card picker opens in this same window, so its views are looked up on root.
        root.await { root.findViewById<View>(R.id.tv_share)?.isShown == true }
        root.findViewById<View>(R.id.tv_share).tap()
        assertEquals("请选择需发送贺卡的成员", ShadowToast.getTextOfLatestToast())
        val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // item climbs to the RecyclerView child so the tap reaches the row's click handling; the
        // selected counter then contains 1.
        list.item("李娜").tap()
        root.await { root.findViewById<TextView>(R.id.tv_selected_number).text.contains("1") }
        root.findViewById<View>(R.id.tv_share).tap()
        // The poster screen gets a ChoosePosterModel as a Serializable extra holding where it came
        // from, the card type and the chosen members.
        val started = org.robolectric.Shadows.shadowOf(context).nextStartedActivity
        assertEquals(PosterActivity::class.java.name, started.component!!.className)
        val chosen = started.getSerializableExtra("extra_choose_poster") as ChoosePosterModel
        assertEquals(PosterChooseFromAction.ACTION_TEAM_MANAGE, chosen.comeFrom)
        assertEquals(CardType.TYPE_HOLIDAY_CARD, chosen.cardType)
        assertEquals(listOf("李娜"), chosen.selectedMembers!!.map { it.real_name })
    }

    @Test
    fun memberSearchStaysOnWhenTheTabChanges() {
        loginAs()
        val team = open(TeamManageActivity::class.java)
        val root = team.root()
        root.await { team.findViewById<View>(R.id.tv_team_member) != null }
        team.findViewById<View>(R.id.tv_team_member).tap()
        val list = { root.findViewById<ListView>(R.id.lv_contact) }
        root.await { list()?.adapter?.count == 12 }
        root.findViewById<EditText>(R.id.edt_search).setText("zhang")
        // Of the 12, one member matches "zhang".
        root.await { list().adapter.count == 1 }
        // the newcomers come filtered by the same search (none is a zhang), without the index bar
        root.findViewById<RadioButton>(R.id.rdb_newcomer).tap()
        root.await { list().adapter.count == 0 }
        assertEquals(View.GONE, root.findViewById<View>(R.id.side_index).visibility)
        root.findViewById<EditText>(R.id.edt_search).setText("")
        // Clearing the search shows all 3 newcomers, so the empty list came from the filter and
        // not from missing data.
        root.await { list().adapter.count == 3 }
    }

    @Test
    fun signInTodayAndThisMonth() {
        loginAs()
        // The static start needs an Activity to start from; launchStarted() then builds the screen
        // from the recorded intent.
        SignInManageActivity.start(host())
        val screen = launchStarted()
        val root = screen.root()
        root.await { root.findText("王磊") != null && root.findText("08:30") != null }
        // rv_not_checked holds 何丽 but not 张伟.
        assertNotNull(screen.findViewById<View>(R.id.rv_not_checked).findText("何丽"))
        assertNull(screen.findViewById<View>(R.id.rv_not_checked).findText("张伟"))

        screen.findViewById<RadioButton>(R.id.rdb_other).tap()
        val today = LocalDate.now()
        // The expectation assumes sign-ins on today and the two days before, counting only days in
        // the current month: on the 2nd, signed is 2 and the missed count is 2 - 2 = 0.
        val signed = (0L..2L).count { today.minusDays(it).month == today.month }
        // The month view has no time column, so 08:30 disappearing marks the switch.
        root.await { root.findText("08:30") == null && root.findText("张伟") != null }
        val content = root.row("张伟").findViewById<TextView>(R.id.tv_content).text.toString()
        // Only the start of tv_content is compared; whatever follows the missed count is left
        // unchecked.
        assertEquals(true, content.startsWith("本月签到${signed}次，缺签${today.dayOfMonth - signed}"))
    }

    @Test
    fun teamPlansByDateWithAMembersDay() {
        loginAs()
        TeamPlanActivity.start(host(), "", "")
        val screen = launchStarted()
        val root = screen.root()
        root.await { root.findText("张伟") != null && root.findText("李娜") != null }
        // For the default range 张伟 shows 2 plans, and 刘洋 has none in it until the range widens.
        assertEquals("2", root.row("张伟").findViewById<TextView>(R.id.tv_number).text.toString())
        assertNull(root.findText("刘洋"))
        // tv_look_over pops up the plans' products, numbered 1. and 2.
        root.row("张伟").findViewById<View>(R.id.tv_look_over).tap()
        root.await { root.findText("1.安心百万医疗险") != null && root.findText("2.守护重疾险") != null }
        root.findText("关闭")!!.tap()

        // seven days: yesterday's and earlier plans come in
        (root.findText("七天内") as RadioButton).press()
        // Seven days brings in members whose plans predate today.
        root.await { root.findText("刘洋") != null && root.findText("王磊") != null }
    }

    @Test
    fun teamPerformanceByRankWithScoreDetail() {
        loginAs()
        TeamPerformanceActivity.start(host())
        val screen = launchStarted()
        val root = screen.root()
        root.await { root.findText("业务经理") != null && root.findText("业务员") != null }
        val manager = root.row("业务经理")
        // tv_column_1 is the rank row's first column: 2 for 业务经理 and 0 for 业务员.
        assertEquals("2", manager.findViewById<TextView>(R.id.tv_column_1).text.toString())
        assertEquals("0", root.row("业务员").findViewById<TextView>(R.id.tv_column_1).text.toString())
        // Tapping the manager's figure opens the score detail, listing products and 张伟.
        manager.findViewById<View>(R.id.tv_column_1).tap()
        root.await { root.findText("1.安心百万医疗险") != null && root.findText("2.守护重疾险") != null }
        assertNotNull(root.findText("张伟"))
    }

    @Test
    fun memberDetailSectionsAndTeamSize() {
        loginAs()
        // Status 3 goes in as an int extra through open(); 张伟 has id 3001.
        val screen = open(TeamMemberInfoActivity::class.java, "extra_member_id" to "3001", "extra_team_member_status" to 3)
        val root = screen.root()
        // The name label joins name and rank with a middle dot.
        root.await { screen.findViewById<TextView>(R.id.tv_name).text.toString() == "张伟·业务经理" }
        assertEquals("2", screen.findViewById<TextView>(R.id.tv_total_members).text.toString())
        // the sections start folded: a tap on a title unfolds it
        val sections = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_info)
        // Only the clickable header of a section unfolds it, so the climb starts from the title
        // text.
        fun unfold(title: String) {
            root.await { sections.findText(title) != null }
            var head: View = sections.findText(title)!!
            while (!head.hasOnClickListeners()) head = head.parent as View
            head.tap()
        }
        unfold("产品业绩汇总")
        // The performance products lie past the first rows, so the list is scrolled to its end to
        // find them and back to the top before the plan section.
        sections.scrollToPosition(sections.adapter!!.itemCount - 1)
        root.await { root.findText("医疗险") != null && root.findText("重疾险") != null }
        sections.scrollToPosition(0)
        unfold("计划")
        root.await { sections.findText(LocalDate.now().toString()) != null }
        // Today's row shows 2 plans, the same count as the team plan screen.
        assertEquals("2", sections.row(LocalDate.now().toString()).findViewById<TextView>(R.id.tv_content).text.toString())
        screen.findViewById<View>(R.id.rl_look_team_member).tap()
        // rl_look_team_member starts UnderMemberInfoActivity for the same member id.
        val started = org.robolectric.Shadows.shadowOf(context).nextStartedActivity
        assertEquals(UnderMemberInfoActivity::class.java.name, started.component!!.className)
        assertEquals("3001", started.getStringExtra("extra_member_id"))
    }

    @Test
    fun visitorDetailShowsOnlyTheHeader() {
        loginAs()
        val screen = open(TeamMemberInfoActivity::class.java, "extra_member_id" to "3007", "extra_team_member_status" to 0)
        screen.root().await { screen.findViewById<TextView>(R.id.tv_name).text.toString() == "孙浩·访客" }
        // For status 0 the info list is hidden and tv_customer_no_info takes its place.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rv_info).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_customer_no_info).visibility)
    }

    @Test
    fun subordinateTreeDrillsDownAndBack() {
        loginAs()
        val screen = open(UnderMemberInfoActivity::class.java, "extra_member_id" to "3001")
        val root = screen.root()
        root.await { root.findText("陈静") != null && root.findText("刘洋") != null }
        // Opening 陈静's team replaces the list with her subordinates, so 刘洋 from the level above
        // disappears.
        screen.findViewById<View>(R.id.base_recycler_view).item("陈静").tap()
        root.await { root.findText("赵敏") != null && root.findText("刘洋") == null }
        val tabs = screen.findViewById<RadioGroup>(R.id.rdg_team)
        // The tab strip becomes a breadcrumb: one RadioButton per level with "/" between them.
        assertEquals(listOf("张伟团队", "/", "陈静团队"), texts(tabs))
        (tabs.getChildAt(0) as RadioButton).press()
        // Pressing the first crumb goes back to 张伟's level and drops every later crumb.
        root.await { root.findText("刘洋") != null && root.findText("赵敏") == null }
        assertEquals(listOf("张伟团队"), texts(tabs))
    }

    @Test
    fun memberPlanListAndScoreListWithDetail() {
        loginAs()
        val plans = open(MemberPlanActivity::class.java, "extra_member_id" to "3001")
        plans.root().await { plans.findViewById<View>(R.id.base_recycler_view).findText(LocalDate.now().toString()) != null }
        // The member's plan list shows today's date with 2 plans.
        assertEquals("2", plans.findViewById<View>(R.id.base_recycler_view).row(LocalDate.now().toString()).findViewById<TextView>(R.id.tv_content).text.toString())

        val scores = open(MemberScoreListActivity::class.java, "extra_member_id" to "3001", "extra_member_name" to "张伟")
        val root = scores.root()
        root.await { scores.findViewById<View>(R.id.base_recycler_view).findText(LocalDate.now().toString()) != null }
        // A day's tv_content opens that day's score detail, listing product and customer.
        scores.findViewById<View>(R.id.base_recycler_view).row(LocalDate.now().toString()).findViewById<View>(R.id.tv_content).tap()
        root.await { root.findText("1.安心百万医疗险") != null && root.findText("赵强") != null }
    }
}
