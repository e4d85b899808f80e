package com.alberio.component.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alberio.common.config.Url
import com.alberio.common.helper.HttpHeaderHelper
import com.alberio.common.helper.MMKVHelper
import com.angcyo.dsladapter.DslAdapter
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.Server

/** Logs the first account in as LoginActivity does (tokens in MMKV, base URL, request header). */
fun loginAsAgent(): JsonObject {
    val account = Server.state().accountByMobile("13800000001")
    val token = Server.state().issueToken(account)
    MMKVHelper.putString("key_global_token", token)
    MMKVHelper.putString("key_login_token", token)
    MMKVHelper.putBoolean("key_user_login", true)
    MMKVHelper.putString("key_base_url", Server.url())
    Url.baseUrl = Server.url()
    HttpHeaderHelper.setRxHttpHeader(token)
    // ARouter keeps the Application of the first test in this JVM; point it at this test's one
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    return account
}

/** What the server stored for the logged-in agent under home.users. */
fun storedForAgent(): JsonObject =
    Server.state().data().getAsJsonObject("home").getAsJsonObject("users").getAsJsonObject("1001")

/** Every text shown under the view. */
fun textsIn(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
    else -> emptyList()
}

fun textsOn(activity: Activity): List<String> = textsIn(activity.window.decorView)

/** The data rows (no status or load-more row) of a list driven by a DslAdapter. */
fun rows(recyclerView: RecyclerView): Int = (recyclerView.adapter as DslAdapter).dataItems.size

/** The activity the app started last (and takes it off the queue). */
fun nextStarted(): Intent? {
    // ARouter may hand the start to the main looper
    ShadowLooper.idleMainLooper()
    return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}

/** Lays the list out, then taps its row at [position]. */
fun tapRow(recyclerView: RecyclerView, position: Int) {
    ShadowLooper.idleMainLooper()
    recyclerView.findViewHolderForAdapterPosition(position)?.let {
        it.itemView.performClick()
        return
    }
    recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    recyclerView.layout(0, 0, 1080, 8000)
    recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}
