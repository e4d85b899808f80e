package com.alberio.component.cloud

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alberio.common.config.Url
import com.alberio.common.helper.HttpHeaderHelper
import com.alberio.common.helper.MMKVHelper
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import server.Server

/** Logs the first account in as LoginActivity does; returns its id. */
fun login(): Long {
    val state = Server.state()
    val account = state.accountByMobile("13800000001")
    val token = state.issueToken(account)
    MMKVHelper.putString("key_global_token", token)
    MMKVHelper.putString("key_login_token", token)
    MMKVHelper.putBoolean("key_user_login", true)
    MMKVHelper.putString("key_base_url", Server.url())
    HttpHeaderHelper.setRxHttpHeader(token)
    Url.baseUrl = MMKVHelper.getString("key_base_url") // as SplashActivity does
    return account.get("id").asLong
}

/** The cloud classroom tab, created by its route inside a host activity as MainActivity does. */
fun openCloudTab(): Fragment {
    val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val fragment = ARouter.getInstance().build("/module_cloud_course/cloud_course").navigation() as Fragment
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

/** Like waitUntil, but the main looper's clock moves on too (the screens post delayed loads). */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(20)
    }
}

/** Every TextView text under [view]. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The shown view under [root] with exactly [text]. */
fun viewWithText(root: View, text: String): View? = when {
    root is TextView && root.text.toString() == text && root.isShown -> root
    root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { viewWithText(root.getChildAt(it), text) }.firstOrNull()
    else -> null
}

/** Waits until [list] shows [count] rows, laid out. */
fun waitForRows(list: RecyclerView, count: Int) = waitFor {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1080, 4000)
    list.adapter?.itemCount == count
}

/** Lays [root] out on a phone-sized screen (pagers and lists create their pages on layout). */
fun layOut(root: View) {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
}

/**
 * Taps, then lets the 500 ms double-tap guards pass, in real time and on the looper's clock:
 * Robolectric instruments android.* classes, so MediaSessionCompat.q0 reads the looper's clock.
 */
fun tap(view: View) {
    view.performClick()
    Thread.sleep(600)
    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
}
