/*
 * Holds one lazily created shared AppManager whose activity stack can be finished and emptied
 * together.
 */
package com.alberio.base.manager

import android.app.Activity
import java.util.Stack

class AppManager {

    companion object {
        @get:JvmName("instanceLazy")
        private val instance: AppManager by lazy { AppManager() }

        fun getInstance(): AppManager {
            return instance
        }
    }

    val activityStack: Stack<Activity> = Stack()

    fun finishAllActivities() {
        for (activity in activityStack) {
            activity.finish()
        }
        // Entries are removed after the loop has finished every activity.
        activityStack.clear()
    }
}
