package com.alberio.app

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import server.Server
import java.io.File
import java.io.IOException

/**
 * The start command (README "Start the app"), not a test: starts the server stand-in, boots the
 * Application named in the manifest, launches the manifest's launcher activity as Android would,
 * lets the app run, then prints the activity on screen with its visible texts and saves a
 * screenshot to target/start-screen.png. Activities the app starts are launched in turn.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    companion object {
        /** Before the Application boots: the server on the server_url port, or a free port. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            try {
                Server.main(arrayOf())
            } catch (e: IOException) {
                Server.start(0)
                System.setProperty("app.server.url", Server.url())
                println("[start] server_url 的端口被占用，服务改在 ${Server.url()}")
            }
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // a device has shared (external) storage
        ShadowEnvironment.addExternalDir("sdcard")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = launchActivity(launch)
        val seconds = (System.getProperty("start.seconds") ?: "5").toLong()
        repeat((seconds * 10).toInt()) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            val next = shadowOf(app).nextStartedActivity
            if (next != null && next.component != null) activity = launchActivity(next)
            if (activity.isFinishing) {
                println("[start] ${activity.javaClass.simpleName} 已关闭")
            }
        }
        val decor = activity.window.decorView
        println("[start] 屏幕上的页面: ${activity.javaClass.name}")
        println("[start] 可见文字: " + visibleTexts(decor).joinToString(" | "))
        val file = File("target/start-screen.png")
        file.parentFile.mkdirs()
        file.outputStream().use { screenshot(decor).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] 截图: ${file.absolutePath}")
        Server.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun launchActivity(intent: android.content.Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        println("[start] 启动 ${type.name}")
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(decor: View): Bitmap {
        val metrics = decor.resources.displayMetrics
        if (decor.width == 0) {
            decor.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(android.graphics.Canvas(bitmap))
        return bitmap
    }
}
