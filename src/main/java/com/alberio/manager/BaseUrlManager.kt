/*
 * Keeps the selected server entry in a process-wide cache, persisted as Gson JSON in private
 * shared preferences. appContext must be set first; while it is null, nothing is read from or
 * written to storage.
 */
package com.alberio.manager

import android.content.Context
import com.alberio.manager.model.BaseUrlModel
import com.alberio.manager.util.BaseUrlUtilGetCurBaseUrl
import com.google.gson.Gson

class BaseUrlManager {

    companion object {

        var appContext: Context? = null

        private var currentBaseUrl: BaseUrlModel? = null


        fun getCurrentBaseUrl(): BaseUrlModel? {
            if (currentBaseUrl == null) {
                val shared = appContext?.getSharedPreferences("cur_base_url", Context.MODE_PRIVATE)
                val json = shared?.getString("key_current_url", "")
                // A missing or empty stored string gives null rather than an exception, so the
                // cache stays null and storage is read again on the next call.
                currentBaseUrl = try {
                    Gson().fromJson<BaseUrlModel>(json ?: "", BaseUrlUtilGetCurBaseUrl().type)
                } catch (e: Exception) {
                    null
                }
            }

            return currentBaseUrl
        }


        fun saveCurrentBaseUrl(baseUrlModel: BaseUrlModel) {
            // The cache is set before storage, so in-memory reads see the new entry even if
            // appContext is null.
            currentBaseUrl = baseUrlModel
            val shared = appContext?.getSharedPreferences("cur_base_url", Context.MODE_PRIVATE)
            shared?.edit()
                ?.putString("key_current_url", Gson().toJson(baseUrlModel))
                ?.apply()
        }

    }
}
