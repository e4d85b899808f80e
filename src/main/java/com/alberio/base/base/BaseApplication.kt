/*
 * Exposes the running application statically, assigned in attachBaseContext, and isDebug always
 * returns false.
 */
package com.alberio.base.base

import android.app.Application
import android.content.Context

open class BaseApplication : Application() {
    companion object {

        lateinit var instance: BaseApplication

        @JvmStatic
        fun isDebug() = false
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        instance = this
    }

}
