package com.alberio.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** Device facts. */
object DevicesUtil {
    /** The device's ANDROID_ID (the device id when the OAID SDK gives none). */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
