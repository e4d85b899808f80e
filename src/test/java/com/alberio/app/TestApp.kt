package com.alberio.app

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
        // ARouter keeps the first test's application in statics: each test's application starts it afresh
        for (name in listOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")) {
            Class.forName(name).getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        super.onCreate()
        // ARouter is set up once per test JVM and keeps the first test's application for its
        // navigation: hand it this one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, this)
    }
}
