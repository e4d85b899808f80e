/*
 * Both tests open their screen through an ARouter route and build it from the captured intent.
 * They then poll the list counts the test server serves. The library test first edits the server's
 * product data, then walks through paging, a filter, the plan link and the favourite toggle. Each
 * of these steps relies on the list state the previous step left. The PK test checks that the
 * compare button refuses fewer than two picks and then opens the web comparison with the picked
 * ids.
 */
package com.alberio.component.home

import android.os.Looper
import com.alberio.app.waitUntil
import com.alberio.app.loginAs
import com.alberio.app.texts
import com.alberio.app.nextStarted
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.model.ProductCategoryModel
import com.alberio.component.home.ui.insure.FastInsureActivity
import com.alberio.component.home.ui.insure.ProductPkActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Server
import java.time.Duration

/** The product library and the PK picker. */
@RunWith(RobolectricTestRunner::class)
class ProductLibraryTest {

    @Test
    fun productLibraryPagesFiltersAndFavourites() {
        loginAs()
        // The plan URL must be set before navigating so the first page already carries it for the
        // first product.
        Server.state().`object`("home").getAsJsonArray("products")[0].asJsonObject.addProperty("plan_url", "https://h5.example/plan/101")
        ARouter.getInstance().build("/home/product_list").navigation()
        val activity = Robolectric.buildActivity(FastInsureActivity::class.java, nextStarted()).setup().get()
        // The screen shows five category tabs and a first page of ten rows.
        waitUntil { activity.mViewDataBinding.tabLayout.childCount == 5 && rows(activity.mRecyclerView) == 10 }
        // scrolling to the end asks for the second page
        activity.mRecyclerView.scrollToPosition(activity.adapter.itemCount - 1)
        // Scrolling to the last adapter item asks for more. Each poll advances the looper 100 ms
        // so the deferred load can run, and twenty rows means exactly two pages of ten.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); rows(activity.mRecyclerView) == 20 }

        // the filter drawer shows the server's filters; choosing a company and confirming reloads
        activity.titleBar.rightTextView!!.performClick()
        // The 500 ms idle lets the drawer open and its filter request complete before its texts
        // are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitUntil { texts(activity.window.decorView).contains("平安人寿") }
        // The company choice is posted as the event the drawer listens for rather than tapped. Its
        // value "11" goes under company_id.
        EventBusHelper.post(MessageEvent(ProductCategoryModel("11", "平安人寿", "company_id", false), 1000))
        activity.window.decorView.findViewById<android.view.View>(com.alberio.common.R.id.btn_filter_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Confirming reloads the list with the filter applied, leaving seven rows.
        waitUntil { rows(activity.mRecyclerView) == 7 }
        // 计划书 opens the product's plan
        activity.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.view.View>(R.id.tv_plan).performClick()
        // Row 0 is the product edited at the start, so its plan button passes that plan_url as the
        // web extra.
        assertEquals("https://h5.example/plan/101", nextStarted()!!.getStringExtra("extra_web_url"))

        activity.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.view.View>(R.id.iv_collect).performClick()
        // one store for the app: what 我的收藏 lists
        val starred = { Server.state().data().getAsJsonObject("mine").getAsJsonObject("users").getAsJsonObject("1001").getAsJsonArray("favorite_products") }
        // starred is a lambda so each poll re-reads the server. The favourite goes to the mine
        // module's store for agent 1001, after the two ids already there, so the order checks that
        // it was appended.
        waitUntil { starred().map { it.asString } == listOf("102", "104", "101") }
    }

    @Test
    fun pkPickerNeedsTwoAndOpensTheComparison() {
        loginAs()
        ARouter.getInstance().build("/home/product_pk").withString("extra_product_id", "101").navigation()
        val activity = Robolectric.buildActivity(ProductPkActivity::class.java, nextStarted()).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // More than two rows are needed so the first two can be picked below.
        waitUntil { rows(activity.mRecyclerView) > 2 }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the app's clock starts near 0
        activity.mViewDataBinding.btnStartPk.performClick()
        // With nothing picked, the button only shows a toast and starts nothing.
        assertEquals("需2款以上产品，可对比！", ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the button drops a second tap within 500 ms

        tapRow(activity.mRecyclerView, 0)
        tapRow(activity.mRecyclerView, 1)
        // Picking rows 0 and 1 moves them into the top list of chosen products.
        assertEquals(2, rows(activity.mViewDataBinding.topRecyclerView))
        activity.mViewDataBinding.btnStartPk.performClick()
        val web = nextStarted()!!
        assertEquals("com.alberio.webview.ui.CommonWebViewActivity", web.component!!.className)
        val url = web.getStringExtra("extra_web_url")!!
        // The comparison URL lists the ids in pick order, 101 then 102.
        assertTrue(url, url.endsWith("/h5/product-pk?ids=101,102"))
    }
}
