package com.alberio.component.customer

import android.app.Activity
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alberio.app.waitUntil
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

    private fun customers() = synchronized(Server.state()) { Server.state().`object`("customer").getAsJsonArray("customers").map { it as JsonObject } }
    private fun customer(id: String) = customers().first { it.get("customer_id").asString == id }
    private fun stored(list: String) = synchronized(Server.state()) { Server.state().`object`("customer").getAsJsonArray(list).map { it as JsonObject } }

    /** The tab, switched to the normal customers, with their list loaded. */
    private fun normalList(): Pair<FragmentActivity, CustomerListFragment> {
        val (activity, center) = openCustomerTab()
        idle()
        tap(center.requireView().findViewById(R.id.tv_normal_customer))
        idle()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<CustomerListFragment>()
            .first { it.arguments?.getSerializable("CustomerType") == CustomerType.ORDINARY_CUSTOMER }
        val listView = list.requireView().findViewById<ListView>(R.id.lv_contact)
        waitUntil { (listView.adapter?.count ?: 0) == 3 }
        return activity to list
    }

    /** A customer's edit screen opened at [tab], as the list's row and visit icon open it. */
    private fun editScreen(type: CustomerType, id: String, name: String, tab: Int): Activity {
        logIn()
        val host = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        EditCustomerInfoActivity.start(host, type, id, name, tab)
        return openStarted().also { idle() }
    }

    @Test
    fun normalListSearchesByPinyinAndDeletesAfterConfirm() {
        val (activity, list) = normalList()
        val listView = list.requireView().findViewById<ListView>(R.id.lv_contact)
        list.requireView().findViewById<EditText>(R.id.edt_search).setText("zhao")
        idle()
        assertEquals(listOf("赵丽"), (0 until listView.adapter.count).map { (listView.adapter.getItem(it) as com.alberio.common.model.ContactModel).name })

        listView.onItemLongClickListener.onItemLongClick(listView, listView.getChildAt(0), 0, 0)
        list.onContextItemSelected(RoboMenuItem(R.id.delete))
        idle()
        clickText(activity.window.decorView, "确定")
        waitUntil { customers().none { it.get("name").asString == "赵丽" } }
    }

    @Test
    fun addCustomerChecksMobileThenSaves() {
        val (activity, _) = normalList()
        val center = activity.supportFragmentManager.fragments.first { it !is CustomerListFragment }
        tap(center.requireView().findViewById<TextView>(com.alberio.base.R.id.tv_title_right))
        val add = openStarted()
        add.findViewById<EditText>(R.id.edt_name).setText("李雷")
        add.findViewById<EditText>(R.id.edt_contact_details).setText("12345")
        tap(add.findViewById(R.id.tv_save))
        assertEquals("请输入正确的手机号码", lastToast())

        add.findViewById<EditText>(R.id.edt_contact_details).setText("13912345678")
        tap(add.findViewById(R.id.tv_save))
        clickText(add.window.decorView, "确定")
        waitUntil { lastToast() == "保存成功!" }
        assertEquals("13912345678", customers().first { it.get("name").asString == "李雷" }.get("mobile").asString)
        idle(1200)
        assertEquals(EditCustomerInfoActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().component!!.className)
    }

    @Test
    fun editBaseInfoShowsStoredValuesAndSaves() {
        val (_, list) = normalList()
        val listView = list.requireView().findViewById<ListView>(R.id.lv_contact)
        val row = (0 until listView.adapter.count).first { (listView.adapter.getItem(it) as com.alberio.common.model.ContactModel).name == "孙强" }
        listView.performItemClick(listView, row, 0)
        val edit = openStarted()
        val name = edit.findViewById<EditText>(R.id.edt_name)
        waitUntil { name.text.toString() == "孙强" }
        edit.findViewById<EditText>(R.id.edt_detail_address).setText("人民路8号")
        tap(edit.findViewById(R.id.tv_save))
        clickText(edit.window.decorView, "确定")
        waitUntil { lastToast() == "保存成功!" }
        assertEquals("人民路8号", customer("5").get("address").asString)
    }

    @Test
    fun recommendReasonEdited() {
        val edit = editScreen(CustomerType.ORDINARY_CUSTOMER, "4", "赵丽", 2)
        waitUntil { texts(edit.window.decorView).contains("保障全面") }
        clickText(edit.window.decorView, "保障全面")
        val reason = openStarted()
        reason.findViewById<EditText>(R.id.et_input).setText("适合家庭")
        tap(reason.findViewById(R.id.tv_save))
        waitUntil { stored("provides").first { it.get("provide_id").asString == "1" }.get("reason").asString == "适合家庭" }
    }

}
