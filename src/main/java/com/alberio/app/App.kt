package com.alberio.app

import android.util.Log
import com.alberio.base.base.BaseApplication
import com.alberio.common.config.IModuleInit
import com.alberio.common.config.ModuleLifecycleReflexs

/**
 * The application: runs the start-up of every module named in ModuleLifecycleReflexs.
 */
open class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        for (name in ModuleLifecycleReflexs.moduleInitClassNames) {
            val moduleInit = try {
                Class.forName(name).newInstance() as IModuleInit
            } catch (e: ClassNotFoundException) {
                Log.w("App", "module not in this build: $name")
                continue
            }
            moduleInit.onInitAhead2(this)
        }
    }
}
