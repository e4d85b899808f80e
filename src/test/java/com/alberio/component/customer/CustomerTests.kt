package com.alberio.component.customer

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alberio.common.config.Url
import com.alberio.common.helper.HttpHeaderHelper
import com.alberio.common.helper.MMKVHelper
import com.alberio.common.model.CommonConfigModel
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.Server
import java.time.Duration

/** Logged in as LoginActivity leaves it: token, base URL and the stored app config from the server. */
fun logIn() {
    val state = Server.state()
    val token = synchronized(state) { state.issueToken(state.list("accounts")[0].asJsonObject) }
    MMKVHelper.putString("key_login_token", token)
    MMKVHelper.putString("key_global_token", token)
    MMKVHelper.putString("key_user_login", "13800000001")
    MMKVHelper.putString("key_base_url", Server.url())
    Url.baseUrl = Server.url()
    HttpHeaderHelper.setRxHttpHeader(token)
    val config = synchronized(state) { state.`object`("config").toString() }
    MMKV.defaultMMKV()!!.encode("key_app_config", Gson().fromJson(config, CommonConfigModel::class.java))
}

/** The customer tab fetched by its route and hosted in a visible activity, as MainActivity hosts its tabs. */
fun openCustomerTab(): Pair<AppCompatActivity, Fragment> {
    logIn()
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val fragment = ARouter.getInstance().build("/module_customer_center/customer_center").navigation() as Fragment
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return activity to fragment
}

/** Lets posted and delayed work (page layout, the screens' delayed loads) run. */
fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Every visible text under [root]. */
fun texts(root: View): List<String> = when {
    root.visibility != View.VISIBLE -> emptyList()
    root is TextView -> listOf(root.text.toString())
    root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    else -> emptyList()
}

/** The (last) visible view showing exactly [text] under [root]. */
fun findText(root: View, text: String): View {
    fun find(v: View): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.lastOrNull()
        else -> null
    }
    return find(root) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
}

/** Taps the visible view showing exactly [text] under [root]. */
fun clickText(root: View, text: String) {
    findText(root, text).performClick()
    idle()
}

/** Taps [view] (waiting out the app's double-tap guard) and lets the result run. */
fun tap(view: View) {
    Thread.sleep(550)
    view.performClick()
    idle()
}

fun lastToast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString()

/** Opens the activity the app has just started, as Android would. */
@Suppress("UNCHECKED_CAST")
fun openStarted(): android.app.Activity {
    val intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        ?: throw AssertionError("no activity started")
    val type = Class.forName(intent.component!!.className) as Class<android.app.Activity>
    return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
}

/**
 * The device calendar (Robolectric has none): calendars, events and reminders kept as rows in
 * memory; insert by table, query of a whole table, delete by "column=?".
 */
class CalendarProvider : android.content.ContentProvider() {
    val tables = mutableMapOf<String, MutableList<android.content.ContentValues>>()

    fun rows(table: String) = tables.getOrPut(table) { mutableListOf() }

    override fun onCreate() = true

    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri {
        val rows = rows(uri.pathSegments[0])
        val row = android.content.ContentValues(values)
        row.put("_id", rows.size + 1L)
        rows += row
        return android.content.ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), rows.size.toLong())
    }

    override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): android.database.Cursor {
        val rows = rows(uri.pathSegments[0])
        val columns = projection ?: rows.flatMap { it.keySet() }.distinct().ifEmpty { listOf("_id") }.toTypedArray()
        return android.database.MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    override fun delete(uri: android.net.Uri, selection: String?, args: Array<String>?): Int {
        val column = selection!!.substringBefore("=")
        val rows = rows(uri.pathSegments[0])
        val before = rows.size
        rows.removeAll { it.getAsString(column) == args!![0] }
        return before - rows.size
    }

    override fun getType(uri: android.net.Uri): String? = null
    override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0

    /** The titles of the events, by their description (the visit plan's id). */
    fun events(): Map<String, String> = rows("events").associate { it.getAsString("description") to it.getAsString("title") }

    companion object {
        /** Installs the calendar and grants the app its calendar permissions. */
        fun install(): CalendarProvider {
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR")
            return Robolectric.setupContentProvider(CalendarProvider::class.java, "com.android.calendar")
        }
    }
}
