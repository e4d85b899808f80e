package com.alberio.component.customer

import androidx.appcompat.app.AppCompatActivity
import com.alberio.app.loginAs
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The customer tab fetched by its route and hosted in a visible activity, as MainActivity hosts its tabs. */
fun openCustomerTab(): Pair<AppCompatActivity, Fragment> {
    loginAs()
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val fragment = ARouter.getInstance().build("/module_customer_center/customer_center").navigation() as Fragment
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return activity to fragment
}

fun lastToast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString()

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
