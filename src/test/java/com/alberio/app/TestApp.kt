package com.alberio.app

import androidx.core.content.FileProvider
import org.robolectric.shadows.ShadowEnvironment
import server.Server

/**
 * The app under test: the server stand-in is started fresh on a free port before the app reads
 * its settings, and the app is pointed at it.
 */
class TestApp : App() {
    override fun onCreate() {
        Server.start(0)
        System.setProperty("app.server.url", Server.url())
        // a device has shared (external) storage
        ShadowEnvironment.addExternalDir("sdcard")
        // FileProvider keeps the first test's folders in statics: each test's application starts afresh
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // the chosen environment is cached in a static: each test's application starts without one
        com.alberio.manager.BaseUrlManager::class.java.getDeclaredField("currentBaseUrl").apply { isAccessible = true }.set(null, null)
        // the event bus is a static: the screens of earlier tests (never destroyed) leave it
        org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        super.onCreate()
        // ARouter is set up once per test JVM and keeps the first test's application for its
        // navigation: hand it this one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, this)
    }
}
