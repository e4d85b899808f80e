package com.alberio.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alberio.common.config.Url
import com.alberio.common.helper.HttpHeaderHelper
import com.alberio.common.helper.MMKVHelper
import com.alberio.common.model.CommonConfigModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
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

/** The activity the app started last (and takes it off the queue), or null. */
fun nextStarted(): android.content.Intent? {
    // ARouter may hand the start to the main looper
    ShadowLooper.idleMainLooper()
    return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}

/** Launches the activity the app started last (failing when it started none). */
fun launchStarted(): Activity = launch(nextStarted() ?: throw AssertionError("no activity started"))

@Suppress("UNCHECKED_CAST")
private fun launch(intent: android.content.Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

/** Lets [ms] of the app's time pass on the main looper. */
fun pass(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

/**
 * The view under this one that the user sees (it and its parents visible) whose text is exactly
 * [text]; of several, the one drawn last, on top (a popup's button over the screen's).
 */
fun View.findText(text: String): TextView? = when {
    visibility != View.VISIBLE -> null
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (childCount - 1 downTo 0).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}

/** The shown view of the activity's window (popups included) whose text is [text]; popups come on the loop's next turn. */
fun Activity.findText(text: String): TextView? {
    ShadowLooper.idleMainLooper()
    return window.decorView.findText(text)
}

/** Every text the user sees under [root] (for assertions and a failing test's message). */
fun texts(root: View): List<String> = when {
    root.visibility != View.VISIBLE -> emptyList()
    root is TextView -> listOf(root.text.toString())
    root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    else -> emptyList()
}

/**
 * A user's tap, a moment after the previous one: the screens ignore a second tap within 500 ms, on
 * the wall clock or the looper's (Robolectric instruments android.* classes, so
 * MediaSessionCompat.setOnDenyRepeatClickListener reads the looper's clock). Then lets the result run a moment.
 */
fun View.tap() {
    Thread.sleep(550)
    pass(600)
    performClick()
    pass(500)
}

/** Taps the shown text [text] under this view. */
fun View.tap(text: String) = (findText(text) ?: throw AssertionError("no \"$text\" in ${texts(this)}")).tap()

/** Taps the shown text [text]. */
fun Activity.tap(text: String) = window.decorView.tap(text)

/** From the app's icon to the login screen, as a new user: agrees to the privacy terms. */
fun startToLogin(): Activity {
    val splash = launchApp()
    pass(1000)
    splash.tap("同意")
    pass(2000)
    return launchStarted()
}

/**
 * Logs the account in as LoginActivity leaves it: tokens, base URL, request header, the app config
 * from the server and the login flag (a boolean, as SplashActivity reads it). Returns the account.
 */
fun loginAs(mobile: String = "13800000001"): JsonObject {
    val state = server.Server.state()
    val account = synchronized(state) { state.accountByMobile(mobile) }
    val token = synchronized(state) { state.issueToken(account) }
    MMKVHelper.putString("key_login_token", token)
    MMKVHelper.putString("key_global_token", token)
    MMKVHelper.putString("key_base_url", server.Server.url())
    Url.baseUrl = server.Server.url()
    HttpHeaderHelper.setRxHttpHeader(token)
    val config = synchronized(state) { state.`object`("config").toString() }
    MMKV.defaultMMKV()!!.encode("key_app_config", Gson().fromJson(config, CommonConfigModel::class.java))
    MMKVHelper.putBoolean("key_user_login", true)
    return account
}

/** From the app's icon to the main tabs, with the login a previous session of [mobile] left stored. */
fun startLoggedIn(mobile: String = "13800000001"): Activity {
    loginAs(mobile)
    MMKVHelper.putBoolean("key_agree_privacy_policy", true)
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
