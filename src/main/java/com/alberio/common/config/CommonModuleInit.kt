package com.alberio.common.config

import com.alberio.base.adapter.ScreenAutoAdapter
import com.alberio.base.adapter.ScreenAutoAdapterConfigCallbacks
import com.alberio.base.base.BaseApplication
import com.alberio.common.helper.HttpHeaderHelper
import com.alberio.common.helper.MMKVHelper
import com.alberio.common.utils.Cxt
import com.alberio.manager.BaseUrlManager
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import java.util.Properties

/**
 * The common module's start-up: the application context, MMKV, toasts, screen adaptation, the
 * refresh layouts' header, the router and its route tables, the server URLs and the request
 * headers (device id and the stored token).
 */
class CommonModuleInit : IModuleInit {

    override fun onInitAhead2(application: BaseApplication?): Boolean {
        if (application == null) return false
        Cxt.appContext = application.applicationContext
        MMKV.initialize(application)
        ToastUtils.init(application)

        val metrics = application.resources.displayMetrics
        ScreenAutoAdapter.matchInfo = ScreenAutoAdapter.MatchInfo().apply {
            width = metrics.widthPixels
            height = metrics.heightPixels
            density = metrics.density
            scaledDensity = metrics.scaledDensity
        }
        application.registerComponentCallbacks(ScreenAutoAdapterConfigCallbacks(metrics))
        // SmartRefreshLayout shows and ends a refresh only with a header: the classic one on every refresh layout
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }

        // The route tables that arouter-compiler wrote for this build; the JVM has no dex files
        // for ARouter to scan, so they are registered before init.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (table in ROUTE_TABLES) {
            val className = "com.alibaba.android.arouter.routes.$table"
            if (javaClass.classLoader?.getResource(className.replace('.', '/') + ".class") != null) {
                register.invoke(null, className)
            }
        }
        ARouter.init(application)

        BaseUrlManager.appContext = application
        val settings = Properties()
        application.assets.open("app.properties").use { settings.load(it) }
        // Every environment resolves to the app's server named by this setting.
        val serverUrl = System.getProperty("app.server.url") ?: settings.getProperty("server_url")
        Url.loginUrl = serverUrl
        Url.fileUrl = serverUrl
        Url.webUrl = serverUrl

        deviceOaid = MMKVHelper.getString("key_device_oaid")
        HttpHeaderHelper.setRxHttpHeader(MMKVHelper.getString("key_global_token"))
        return false
    }

    companion object {
        /** The device id sent with every request (OAID, or the Android id when there is none). */
        @JvmStatic
        var deviceOaid: String = ""

        private val ROUTE_TABLES = arrayOf(
            "ARouter\$\$Root\$\$app", "ARouter\$\$Providers\$\$app", "ARouter\$\$Interceptors\$\$app",
            "ARouter\$\$Root\$\$arouterapi", "ARouter\$\$Providers\$\$arouterapi"
        )
    }
}
