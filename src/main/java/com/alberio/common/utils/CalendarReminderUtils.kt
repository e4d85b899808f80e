package com.alberio.common.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract

/**
 * The device calendar: finds (or makes) a local calendar account for reminders, and deletes the
 * events whose description is a given id (the visit plans write their plan id there).
 */
object CalendarReminderUtils {
    private const val CALENDARS_NAME = "alberio"
    private const val CALENDARS_ACCOUNT_NAME = "alberio@alberio.com"
    private const val CALENDARS_ACCOUNT_TYPE = "com.android.alberio"
    private const val CALENDARS_DISPLAY_NAME = "客户回访"

    /** The id of the first calendar, adding a local one when there is none; -1 when that fails. */
    fun checkAndAddCalendarAccount(context: Context): Long {
        val id = checkCalendarAccount(context)
        if (id >= 0) return id
        return addCalendarAccount(context)
    }

    private fun checkCalendarAccount(context: Context): Long {
        context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null)?.use {
            if (it.moveToFirst()) return it.getLong(it.getColumnIndexOrThrow(CalendarContract.Calendars._ID))
        }
        return -1
    }

    private fun addCalendarAccount(context: Context): Long {
        val value = ContentValues()
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
        value.put(CalendarContract.Calendars.VISIBLE, 1)
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
        val uri: Uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
            .build()
        val result = context.contentResolver.insert(uri, value) ?: return -1
        return android.content.ContentUris.parseId(result)
    }

    /** Deletes every event whose description is [description]. */
    fun deleteCalendarEvent(context: Context, description: String?) {
        if (description.isNullOrEmpty()) return
        context.contentResolver.delete(
            CalendarContract.Events.CONTENT_URI,
            CalendarContract.Events.DESCRIPTION + "=?",
            arrayOf(description)
        )
    }
}
