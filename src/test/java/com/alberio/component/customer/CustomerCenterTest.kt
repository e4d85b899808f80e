package com.alberio.component.customer

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alberio.common.model.CommonConfigModel
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The customer tab, fetched by its route and hosted as MainActivity hosts its tabs. */
@RunWith(RobolectricTestRunner::class)
class CustomerCenterTest {

    @Test
    fun customerTabShowsBothKindsByPermission() {
        val config = Gson().fromJson(
            "{\"tabs\":{\"home\":true,\"course\":true,\"custom\":true,\"my\":true},\"access_token\":\"t\"," +
                "\"permissions\":{\"p_course\":true,\"p_news\":true,\"p_exam\":true,\"p_policy_customer\":true,\"p_normal_customer\":true}}",
            CommonConfigModel::class.java
        )
        MMKV.defaultMMKV()!!.encode("key_app_config", config)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/module_customer_center/customer_center").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val root = fragment.requireView()
        assertEquals(View.VISIBLE, root.findViewById<TextView>(R.id.tv_policy_customer).visibility)
        assertEquals(View.VISIBLE, root.findViewById<TextView>(R.id.tv_normal_customer).visibility)
        assertEquals("保单客户", root.findViewById<TextView>(R.id.tv_policy_customer).text.toString())
    }
}
