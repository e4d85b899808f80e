/*
 * Exercises the customer pages against the test server. It covers the normal customer list's
 * search, delete and filter drawer, and adding and editing a customer. It also covers a customer's
 * recommended products, policies, plans and return visits, and the insurer and product chooser.
 * Helpers open each screen the way the app does, through the tab's switch, a list row or
 * EditCustomerInfoActivity.start, then take the next started activity. Stored results are read
 * from the server state's customer object under its lock. Calendar reminders are read from a test
 * calendar provider seeded with one event per visit plan id, so deletes and edits can be checked
 * in both places.
 */
package com.alberio.component.customer

import android.app.Activity
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alberio.app.waitUntil
import com.alberio.app.loginAs
import com.alberio.app.findText
import com.alberio.app.tap
import com.alberio.app.texts
import com.alberio.app.pass
import com.alberio.app.launchStarted
import com.alberio.common.utils.CustomerType
import com.alberio.component.customer.ui.CustomerListFragment
import com.alberio.component.customer.ui.EditCustomerInfoActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import server.Server

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class CustomerJobsTest {

    /**
     * Copies the customers while holding the state object's lock. The list is then read in one
     * piece with respect to any other code locking the same object, as the holder removal further
     * down does.
     */
    private fun customers() = synchronized(Server.state()) { Server.state().`object`("customer").getAsJsonArray("customers").map { it as JsonObject } }
    /**
     * first throws if no stored customer has this id.
     */
    private fun customer(id: String) = customers().first { it.get("customer_id").asString == id }
    /** A device calendar holding a reminder for each of these visit plans, as adding them left it. */
    private fun calendarWith(vararg planIds: String) = CalendarProvider.install().apply {
        // Each event's description is the plan id, and calendar.events() is keyed by that id in
        // the checks below.
        for (id in planIds) insert(android.net.Uri.parse("content://com.android.calendar/events"),
            android.content.ContentValues().apply { put("description", id); put("title", "回访$id") })
    }

    /**
     * Gives the same locked copy as customers, for any array of the customer object, such as
     * provides, returns or policies.
     */
    private fun stored(list: String) = synchronized(Server.state()) { Server.state().`object`("customer").getAsJsonArray(list).map { it as JsonObject } }

    /** The tab, switched to the normal customers, with their list loaded. */
    private fun normalList(): Pair<FragmentActivity, CustomerListFragment> {
        val (activity, center) = openCustomerTab()
        pass(500)
        // Switches from the default policy list to the normal customers; the pauses before and
        // after let the list fragments attach.
        center.requireView().findViewById<android.view.View>(R.id.tv_normal_customer).tap()
        pass(500)
        val list = center.childFragmentManager.fragments.filterIsInstance<CustomerListFragment>()
            .first { it.arguments?.getSerializable("CustomerType") == CustomerType.ORDINARY_CUSTOMER }
        val listView = list.requireView().findViewById<ListView>(R.id.lv_contact)
        // The normal list is seeded with three customers, and the tests below count from three.
        waitUntil { (listView.adapter?.count ?: 0) == 3 }
        return activity to list
    }

    /** A customer's edit screen opened at [tab], as the list's row and visit icon open it. */
    private fun editScreen(type: CustomerType, id: String, name: String, tab: Int): Activity {
        loginAs()
        // A plain host activity launches the edit screen. tab picks the page it opens on: the
        // tests use 1 for return visits, 2 for products and 3 for policies.
        val host = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        EditCustomerInfoActivity.start(host, type, id, name, tab)
        return launchStarted().also { pass(500) }
    }

    @Test
    fun normalListSearchesByPinyinAndDeletesAfterConfirm() {
        // 赵丽's plans 1 and 2 have reminders, kept under her id; plan 3 is 王建国's
        val calendar = calendarWith("1", "2", "3")
        com.tencent.mmkv.MMKV.defaultMMKV()!!.encode("4", setOf("1", "2"))
        val (activity, list) = normalList()
        val listView = list.requireView().findViewById<ListView>(R.id.lv_contact)
        // Searching by the pinyin zhao narrows the three customers to 赵丽 alone.
        list.requireView().findViewById<EditText>(R.id.edt_search).setText("zhao")
        pass(500)
        assertEquals(listOf("赵丽"), (0 until listView.adapter.count).map { (listView.adapter.getItem(it) as com.alberio.common.model.ContactModel).name })
        assertEquals("Z", (listView.adapter.getItem(0) as com.alberio.common.model.ContactModel).initials) // the side index's letter

        // The long click opens the row's context menu, and the delete entry is then chosen with a
        // RoboMenuItem carrying R.id.delete.
        listView.onItemLongClickListener.onItemLongClick(listView, listView.getChildAt(0), 0, 0)
        list.onContextItemSelected(RoboMenuItem(R.id.delete))
        pass(500)
        activity.window.decorView.tap("确定")
        waitUntil { customers().none { it.get("name").asString == "赵丽" } }
        // Plans 1 and 2 were stored under her id, so their events go; plan 3, which belongs to
        // another customer, stays.
        waitUntil { calendar.events().keys == setOf("3") }
    }

    @Test
    fun filterDrawerChoicesFilterTheList() {
        val (activity, list) = normalList()
        val listView = list.requireView().findViewById<ListView>(R.id.lv_contact)
        list.requireView().findViewById<android.view.View>(R.id.tv_filter).tap()
        // 无保单 keeps the customers without a policy, which are 孙强 and 周杰 of the three.
        activity.window.decorView.tap("无保单")
        activity.window.decorView.findViewById<android.view.View>(com.alberio.common.R.id.tv_confirm).tap()
        waitUntil { listView.adapter.count == 2 }
        assertEquals(setOf("孙强", "周杰"), (0 until 2).map { (listView.adapter.getItem(it) as com.alberio.common.model.ContactModel).name }.toSet())

        // birthdays within a month from today (in December the range runs on into January)
        list.requireView().findViewById<android.view.View>(R.id.tv_filter).tap()
        activity.window.decorView.findViewById<android.view.View>(com.alberio.common.R.id.rdb_birthday_a_month).tap()
        activity.window.decorView.findViewById<android.view.View>(com.alberio.common.R.id.tv_confirm).tap()
        // soon keeps each birthday whose month and day end one of the 31 dates from today to today
        // + 30 days. For example, if today is the 15th of December, 12-30 is 15 days on and counts
        // but 02-14 does not, so one row is expected.
        val soon = mapOf("孙强" to "02-14", "周杰" to "12-30").filterValues { day -> (0..30L).any { java.time.LocalDate.now().plusDays(it).toString().endsWith(day) } }
        waitUntil { listView.adapter.count == soon.size }
    }

    @Test
    fun resetFiltersStayClearedAtTheNextConfirm() {
        val (activity, list) = normalList()
        val listView = list.requireView().findViewById<ListView>(R.id.lv_contact)
        val filter = list.requireView().findViewById<android.view.View>(R.id.tv_filter)
        filter.tap()
        activity.window.decorView.tap("无保单")
        activity.window.decorView.tap("确定")
        waitUntil { listView.adapter.count == 2 }
        // 重置 clears the choice: all three again, and still all three when confirming with nothing chosen
        filter.tap()
        activity.window.decorView.tap("重置")
        waitUntil { listView.adapter.count == 3 }
        // shown is the value before the second confirm. The identity check below waits for a newly
        // posted value, not the one the reset left.
        val shown = list.viewModel.normalCustomerLiveData.value
        filter.tap()
        activity.window.decorView.tap("确定")
        waitUntil { list.viewModel.normalCustomerLiveData.value !== shown }
        // Confirming with nothing chosen must keep all three customers and not reapply the earlier
        // 无保单 choice.
        assertEquals(3, list.viewModel.normalCustomerLiveData.value!!.list.size)
    }

    @Test
    fun addCustomerChecksMobileThenSaves() {
        val (activity, _) = normalList()
        val center = activity.supportFragmentManager.fragments.first { it !is CustomerListFragment }
        // The title bar's right button opens the add-customer screen.
        center.requireView().findViewById<TextView>(com.alberio.base.R.id.tv_title_right).tap()
        val add = launchStarted()
        add.findViewById<EditText>(R.id.edt_name).setText("李雷")
        add.findViewById<EditText>(R.id.edt_contact_details).setText("12345")
        add.findViewById<android.view.View>(R.id.tv_save).tap()
        // A five-digit number fails the mobile check, and the toast is read at once.
        assertEquals("请输入正确的手机号码", lastToast())

        add.findViewById<EditText>(R.id.edt_contact_details).setText("13912345678")
        add.findViewById<android.view.View>(R.id.tv_save).tap()
        add.window.decorView.tap("确定")
        waitUntil { lastToast() == "保存成功!" }
        assertEquals("13912345678", customers().first { it.get("name").asString == "李雷" }.get("mobile").asString)
        // The 1200 ms pass lets the next activity start after saving; it must be the edit screen.
        pass(1200)
        assertEquals(EditCustomerInfoActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().component!!.className)
    }

    @Test
    fun editBaseInfoShowsStoredValuesAndSaves() {
        val (_, list) = normalList()
        val listView = list.requireView().findViewById<ListView>(R.id.lv_contact)
        // The row is found by name because the test does not fix the list's order.
        val row = (0 until listView.adapter.count).first { (listView.adapter.getItem(it) as com.alberio.common.model.ContactModel).name == "孙强" }
        listView.performItemClick(listView, row, 0)
        val edit = launchStarted()
        val name = edit.findViewById<EditText>(R.id.edt_name)
        waitUntil { name.text.toString() == "孙强" }
        assertEquals("北京市北京市东城区", edit.findViewById<TextView>(R.id.tv_choose_address).text.toString()) // from the stored codes
        edit.findViewById<EditText>(R.id.edt_detail_address).setText("人民路8号")
        edit.findViewById<android.view.View>(R.id.tv_save).tap()
        edit.window.decorView.tap("确定")
        waitUntil { lastToast() == "保存成功!" }
        // Customer 5 is the record behind the 孙强 row, and it must now hold the new detail address.
        assertEquals("人民路8号", customer("5").get("address").asString)
    }

    @Test
    fun recommendReasonEdited() {
        val edit = editScreen(CustomerType.ORDINARY_CUSTOMER, "4", "赵丽", 2)
        waitUntil { texts(edit.window.decorView).contains("保障全面") }
        edit.window.decorView.tap("保障全面")
        val reason = launchStarted()
        reason.findViewById<EditText>(R.id.et_input).setText("适合家庭")
        reason.findViewById<android.view.View>(R.id.tv_save).tap()
        // The edited reason is expected on provide 1, the entry tapped as 保障全面.
        waitUntil { stored("provides").first { it.get("provide_id").asString == "1" }.get("reason").asString == "适合家庭" }
    }

    @Test
    fun policyRowOpensItsDetail() {
        val edit = editScreen(CustomerType.POLICY_CUSTOMER, "1", "王建国", 3)
        waitUntil { texts(edit.window.decorView).contains("平安e生保") }
        var row: android.view.View = edit.window.decorView.findText("平安e生保")!!
        // Climbing to the RecyclerView's direct child makes the tap land on the row itself.
        while (row.parent !is RecyclerView) row = row.parent as android.view.View
        row.tap()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        // 平安e生保 is expected to belong to policy 5002, whose id is passed as extra_policy_id.
        assertEquals("5002", intent.getStringExtra("extra_policy_id"))
        val detail = launchStarted()
        waitUntil { texts(detail.window.decorView).contains("产品信息") }
        assertEquals("犹豫期", detail.findViewById<TextView>(R.id.tv_status).text.toString())
        var head: android.view.View = detail.window.decorView.findText("产品信息")!!
        // Climbing to rl_group_head finds the 产品信息 group header; tapping it must show this
        // policy's product rows.
        while (head.id != R.id.rl_group_head) head = head.parent as android.view.View
        head.tap()
        waitUntil { texts(detail.window.decorView).contains("平安e生保") } // its own product, not 5001's
        assertTrue(!texts(detail.window.decorView).contains("平安福终身寿险"))
    }

    @Test
    fun policyWithoutAPolicyholderShowsItsDetail() {
        // The holder is removed from policy 5002's detail under the state's lock before any screen
        // loads it. The test passes if the detail still shows its 产品信息 group.
        synchronized(Server.state()) { stored("policies").first { it.get("order_id").asString == "5002" }.getAsJsonObject("detail").remove("holder") }
        val edit = editScreen(CustomerType.POLICY_CUSTOMER, "1", "王建国", 3)
        waitUntil { texts(edit.window.decorView).contains("平安e生保") }
        var row: android.view.View = edit.window.decorView.findText("平安e生保")!!
        while (row.parent !is RecyclerView) row = row.parent as android.view.View
        row.tap()
        val detail = launchStarted()
        waitUntil { texts(detail.window.decorView).contains("产品信息") }
    }

    @Test
    fun plansListAndAddOpensThePlanPage() {
        val edit = editScreen(CustomerType.ORDINARY_CUSTOMER, "4", "赵丽", 2)
        waitUntil { texts(edit.window.decorView).contains("保障全面") }
        edit.window.decorView.tap("计划书")
        waitUntil { texts(edit.window.decorView).contains("重疾组合计划") }
        var row: android.view.View = edit.window.decorView.findText("重疾组合计划")!!
        while (row.parent !is RecyclerView) row = row.parent as android.view.View
        row.tap()
        val plan = launchStarted() as com.alberio.webview.ui.CommonWebViewActivity
        // The plan's page is the first child of the activity's webView container. Its last loaded
        // URL must be on the test server and serve the plan's text.
        val planUrl = shadowOf(plan.webView!!.getChildAt(0) as android.webkit.WebView).lastLoadedUrl
        assertTrue(planUrl.startsWith(Server.url()) && java.net.URL(planUrl).readText().contains("重疾组合计划"))
        edit.window.decorView.findText("添加")!!.tap()
        val web = launchStarted() as com.alberio.webview.ui.CommonWebViewActivity
        val page = web.webView!!.getChildAt(0) as android.webkit.WebView
        // Adding opens the new-plan page with customer 4 in the query.
        assertEquals(Server.url() + "/h5/plan/add?customer_id=4", shadowOf(page).lastLoadedUrl)
        assertTrue(java.net.URL(shadowOf(page).lastLoadedUrl).readText().contains("新建计划书"))
    }

    /** The insurer and product chooser, opened by "add" on a customer's products, its insurers loaded. */
    private fun chooseProduct(): Activity {
        val edit = editScreen(CustomerType.ORDINARY_CUSTOMER, "4", "赵丽", 2) as FragmentActivity
        waitUntil { texts(edit.window.decorView).contains("保障全面") }
        // Looks one level into each fragment's children as well, so ProductConfigFragment is found
        // whether the activity or a page fragment holds it.
        val config = edit.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<com.alberio.component.customer.ui.product.ProductConfigFragment>().first()
        config.requireView().findViewById<android.view.View>(R.id.tv_add).tap()
        val choose = launchStarted()
        val insurers = choose.findViewById<ListView>(R.id.lv_contact)
        // the rows shown, not the adapter's count: its list is filled off the main thread before the rows are bound
        waitUntil { insurers.childCount == 3 }
        return choose
    }

    private fun insurerNames(insurers: ListView) =
        (0 until insurers.adapter.count).map { (insurers.adapter.getItem(it) as com.alberio.common.model.CommonInsurerModel).name }

    @Test
    fun insurersSearchedByNameAndIndexedByLetter() {
        val choose = chooseProduct()
        val insurers = choose.findViewById<ListView>(R.id.lv_contact)
        assertEquals(listOf("平安人寿", "泰康人寿", "中国人寿"), insurerNames(insurers))
        val index = choose.findViewById<com.alberio.common.views.DLSideBar>(R.id.side_index)
        // the index holds the groups' letters P, T, Z: a touch on the third slot selects 中国人寿
        index.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5f, index.height * 2.5f / 27, 0))
        pass(500)
        assertEquals(2, insurers.selectedItemPosition)

        choose.findViewById<EditText>(R.id.edt_search).setText("泰康")
        pass(500)
        assertEquals(listOf("泰康人寿"), insurerNames(insurers))
        // While a search is active the letter index is hidden.
        assertEquals(android.view.View.GONE, index.visibility)
        insurers.performItemClick(insurers.getChildAt(0), 0, 0)
        pass(500)
        waitUntil { texts(choose.window.decorView).contains("泰康乐享人生") }
        // Choosing 泰康人寿 must show only its products, so no 平安 name may remain on screen.
        assertTrue(texts(choose.window.decorView).none { it.startsWith("平安") })
    }

    @Test
    fun insurerProductsPagedAndSearchedByName() {
        val choose = chooseProduct()
        val insurers = choose.findViewById<ListView>(R.id.lv_contact)
        insurers.performItemClick(insurers, 0, 0)
        pass(500)
        val products = (choose as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<com.alberio.component.customer.ui.product.ProductListFragment>().first()
        val list = products.requireView().findViewById<RecyclerView>(com.alberio.common.R.id.base_recycler_view)
        fun names() = products.adapter.dataItems.map { (it as com.alberio.common.adapter.SimpleProductAdapterItem).productModel!!.name }
        // The first page holds 20 products.
        waitUntil { names().size == 20 }
        // the footer shown at the end of the list loads the next page
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        pass(500)
        // The next page adds 3 more, 23 in all, ending with 平安养老年金19号.
        waitUntil { names().size == 23 }
        assertEquals("平安养老年金19号", names().last())

        // The query has spaces around it, and the result must still be 平安少儿重疾 alone.
        products.requireView().findViewById<EditText>(R.id.edt_search).setText(" 少儿 ")
        pass(500)
        waitUntil { names() == listOf("平安少儿重疾") }
    }

    @Test
    fun productAddedFromAnInsurersProducts() {
        val choose = chooseProduct()
        val insurers = choose.findViewById<ListView>(R.id.lv_contact)
        val row = (0 until insurers.adapter.count).first { (insurers.adapter.getItem(it) as com.alberio.common.model.CommonInsurerModel).name == "平安人寿" }
        insurers.performItemClick(insurers, row, 0)
        pass(500)
        waitUntil { texts(choose.window.decorView).contains("平安少儿重疾") }
        // Choosing an insurer moves the pager to page 1, where its products are listed.
        assertEquals(1, choose.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem)
        var item: android.view.View = choose.window.decorView.findText("平安少儿重疾")!!
        while (item.parent !is RecyclerView) item = item.parent as android.view.View
        item.tap()
        choose.window.decorView.tap("确定")
        // Product 13 must be stored as a provide of customer 4.
        waitUntil { stored("provides").any { it.get("customer_id").asString == "4" && it.get("product_id").asString == "13" } }
        val added = stored("provides").first { it.get("product_id").asString == "13" }
        // created_at must begin with today's ISO date, in the form that LocalDate.toString gives.
        assertTrue(added.get("created_at").asString.startsWith(java.time.LocalDate.now().toString()))
    }

    /** The plan rows of the return-visit tab, once loaded. */
    private fun planRows(edit: Activity): RecyclerView {
        // 客户有意向 appears once the plans are loaded, so the rows below are already bound.
        waitUntil { texts(edit.window.decorView).contains("客户有意向") }
        return edit.window.decorView.findViewById(R.id.recycler_view)
    }

    @Test
    fun visitPlanDeletedAfterConfirm() {
        val calendar = calendarWith("1", "2")
        val edit = editScreen(CustomerType.ORDINARY_CUSTOMER, "4", "赵丽", 1)
        // Row 0 is plan 1. After the delete, return 1 is gone and only plan 2's event is left.
        planRows(edit).getChildAt(0).findViewById<android.view.View>(R.id.iv_delete).tap()
        edit.window.decorView.tap("确定")
        waitUntil { lastToast() == "已删除" }
        assertTrue(stored("returns").none { it.get("return_id").asString == "1" })
        assertEquals(setOf("2"), calendar.events().keys)
    }

    @Test
    fun visitResultWrittenAndShownInThePlans() {
        val edit = editScreen(CustomerType.ORDINARY_CUSTOMER, "4", "赵丽", 1)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR")
        // Row 1 is plan 2, whose stored result is checked below.
        planRows(edit).getChildAt(1).findViewById<android.view.View>(R.id.ll_result).tap()
        val result = launchStarted()
        result.findViewById<EditText>(R.id.et_input).setText("已签单")
        result.findViewById<android.view.View>(R.id.tv_save).tap()
        waitUntil { lastToast() == "更新成功" }
        assertEquals("已签单", stored("returns").first { it.get("return_id").asString == "2" }.get("result").asString)
        // The pass inside the condition moves time on between checks until the plan list shows the
        // new result.
        waitUntil { pass(50); texts(edit.window.decorView).contains("已签单") }
    }

    @Test
    fun visitPlanAddedWithDateAndWay() {
        val edit = editScreen(CustomerType.ORDINARY_CUSTOMER, "4", "赵丽", 1) as FragmentActivity
        planRows(edit)
        val calendar = CalendarProvider.install()
        val plans = edit.supportFragmentManager.fragments.filterIsInstance<com.alberio.component.customer.ui.ReturnVisitPlanFragment>().first()
        plans.requireView().findViewById<android.view.View>(R.id.tv_add).tap()
        val decor = edit.window.decorView
        decor.findViewById<android.view.View>(R.id.tv_confirm).tap()
        // Confirming with no date chosen is refused with a toast.
        assertEquals("请选择回访时间", lastToast())
        decor.findViewById<android.view.View>(R.id.tv_date).tap()
        // The date dialog's own confirm accepts the date it opens with.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.tap("确定")
        decor.findViewById<android.widget.RadioButton>(R.id.rdb_telephone).performClick()
        decor.findViewById<android.view.View>(R.id.tv_confirm).tap()
        decor.tap("确定")
        waitUntil { lastToast() == "添加成功" }
        // 赵丽 already had plans 1 and 2, so the new plan makes three.
        assertEquals(3, stored("returns").count { it.get("customer_id").asString == "4" })
        // The new plan is the last stored return, and its id is the key of its calendar event.
        val id = stored("returns").last().get("return_id").asString
        assertTrue(calendar.events()[id]!!.contains("电话回访赵丽客户"))
        // Exactly one reminder row exists, with minutes 60.
        assertEquals(60, calendar.rows("reminders").single().getAsInteger("minutes"))
    }

    @Test
    fun visitPlanEditedToAFieldVisit() {
        val calendar = calendarWith("1")
        val edit = editScreen(CustomerType.ORDINARY_CUSTOMER, "4", "赵丽", 1)
        planRows(edit).getChildAt(0).findViewById<android.view.View>(R.id.ll_way).tap()
        val decor = edit.window.decorView
        // Choosing rdb_out must store the plan's type as 2.
        decor.findViewById<android.widget.RadioButton>(R.id.rdb_out).performClick()
        decor.findViewById<android.view.View>(R.id.tv_confirm).tap()
        decor.tap("确定")
        waitUntil { lastToast() == "更新成功" }
        assertEquals(2, stored("returns").first { it.get("return_id").asString == "1" }.get("type").asInt)
        // the plan's one reminder is the new one
        assertEquals(listOf("1"), calendar.rows("events").map { it.getAsString("description") })
        // The event for plan 1 now reads 公出回访赵丽客户, so the old reminder was replaced, not kept
        // beside the new one.
        assertTrue(calendar.events()["1"]!!.contains("公出回访赵丽客户"))
    }

}
