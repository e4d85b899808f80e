/*
 * Opens the customer tab on a 360×640 dp screen and checks that both customer kinds are offered
 * and that the policy customer list loads from the server.
 */
package com.alberio.component.customer

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.alberio.app.waitUntil
import com.alberio.app.texts
import com.alberio.app.pass
import com.alberio.component.customer.ui.CustomerListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class CustomerCenterTest {

    @Test
    fun customerTabShowsBothKindsAndLoadsPolicyCustomers() {
        // openCustomerTab returns a pair whose second element is the tab's fragment; the host
        // activity is not needed here.
        val (_, fragment) = openCustomerTab()
        val root = fragment.requireView()
        assertEquals(View.VISIBLE, root.findViewById<TextView>(R.id.tv_policy_customer).visibility)
        assertEquals("意向客户", root.findViewById<TextView>(R.id.tv_normal_customer).text.toString())

        // The pause gives the tab time to attach its child list fragments before they are looked
        // up.
        pass(500)
        val list = fragment.childFragmentManager.fragments.filterIsInstance<CustomerListFragment>().first()
        val listView = list.requireView().findViewById<ListView>(R.id.lv_contact)
        // At least two contacts must be in the adapter before the name is searched for in the
        // drawn text.
        waitUntil { (listView.adapter?.count ?: 0) >= 2 }
        println("DIAG " + texts(list.requireView()))
        assertTrue(texts(list.requireView()).contains("王建国"))
    }
}
