package com.alberio.component.mine

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The mine tab, fetched by its route and hosted as MainActivity hosts its tabs. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    @Test
    fun profileWealthCardAndServerMenu() {
        loginAs()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/module_mine/mine").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()

        // the profile card and the masked wealth card
        waitUntil { root.findViewById<TextView>(R.id.tv_name).text.toString() == "张晓明" }
        assertEquals("13800000001", root.findViewById<TextView>(R.id.tv_telephone).text.toString())
        assertEquals("******", root.findViewById<TextView>(R.id.tv_cumulative_income).text.toString())

        // the menu from the server, every section with its entries
        waitUntil { root.findText("计划书管理") != null }
        for (name in listOf("日常管理", "我的财富", "寿险保单", "团队管理", "工具箱", "海报", "展业资质")) {
            assertEquals(name, root.findText(name)?.text?.toString())
        }
    }
}
