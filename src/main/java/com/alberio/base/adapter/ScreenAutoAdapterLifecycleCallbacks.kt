package com.alberio.base.adapter

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ScreenAutoAdapterLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Every activity the application creates is passed to adapt with the 375dp design width
        // that BaseVmActivity uses, which rewrites that activity's resources' display metrics.
        ScreenAutoAdapter.adapt(activity, 375f, 0, 0)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
