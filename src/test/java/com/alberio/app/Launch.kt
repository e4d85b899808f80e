package com.alberio.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Taps the app's icon: launches the manifest's launcher activity, as Android would. */
fun launchApp(): Activity {
    val app = RuntimeEnvironment.getApplication()
    return launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}

/** Launches the activity the app started last (failing when it started none). */
fun launchStarted(): Activity =
    launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: throw AssertionError("no activity started"))

@Suppress("UNCHECKED_CAST")
private fun launch(intent: android.content.Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

/** Lets [ms] of the app's time pass on the main looper. */
fun pass(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

/** The shown view under [root] whose text is [text]. */
fun Activity.textView(text: String, root: View = window.decorView): TextView? = when {
    !root.isShown -> null
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(text, root.getChildAt(it)) }
    else -> null
}

/** Taps the shown text [text]. */
fun Activity.tap(text: String) {
    (textView(text) ?: throw AssertionError("no \"$text\" on screen")).performClick()
    ShadowLooper.idleMainLooper()
}

/** From the app's icon to the login screen, as a new user: agrees to the privacy terms. */
fun startToLogin(): Activity {
    val splash = launchApp()
    pass(1000)
    splash.tap("同意")
    pass(2000)
    return launchStarted()
}

/** From the app's icon to the main tabs, with the login a previous session of [mobile] left stored. */
fun startLoggedIn(mobile: String = "13800000001"): Activity {
    val state = server.Server.state()
    val token = state.issueToken(state.accountByMobile(mobile))
    com.alberio.common.helper.MMKVHelper.putBoolean("key_agree_privacy_policy", true)
    com.alberio.common.helper.MMKVHelper.putBoolean("key_user_login", true)
    com.alberio.common.helper.MMKVHelper.putString("key_base_url", server.Server.url())
    com.alberio.common.helper.MMKVHelper.putString("key_global_token", token)
    com.alberio.common.helper.HttpHeaderHelper.setRxHttpHeader(token)
    val splash = launchApp()
    pass(3000)
    waitUntil { splash.isFinishing }
    return launchStarted()
}

/** The web container the app opened last (launched), with the address it was given. */
fun launchedWebPage(): String {
    val page = launchStarted()
    org.junit.Assert.assertEquals("com.alberio.webview.ui.CommonWebViewActivity", page.javaClass.name)
    return page.intent.getStringExtra("extra_web_url")!!
}
