package com.alberio.component.mine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alberio.common.config.Url
import com.alberio.common.helper.HttpHeaderHelper
import com.alberio.common.helper.MMKVHelper
import server.Server

/** Logs the account in as LoginActivity does (stored tokens, base URL, request header). */
fun loginAs(mobile: String = "13800000001") {
    val state = Server.state()
    val token = state.issueToken(state.accountByMobile(mobile))
    MMKVHelper.putString("key_global_token", token)
    MMKVHelper.putString("key_login_token", token)
    MMKVHelper.putBoolean("key_user_login", true)
    MMKVHelper.putString("key_base_url", Server.url())
    Url.baseUrl = Server.url()
    HttpHeaderHelper.setRxHttpHeader(token)
}

/** The first visible-or-not TextView under root whose text is exactly [text]. */
fun View.findText(text: String): TextView? {
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
    return null
}

/** The account's record in the server's "mine" data. */
fun mineUser(id: String = "1001") = Server.state().data().getAsJsonObject("mine").getAsJsonObject("users").getAsJsonObject(id)

/**
 * Like com.alberio.app.waitUntil, but the main looper's clock moves on too, so the screens' own
 * postDelayed steps (loads 120-200 ms after showing) run as they would on a device.
 */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(20)
    }
}

/** A user's tap, a moment after the previous one (the screens ignore a second tap within 500 ms). */
fun View.tap() {
    Thread.sleep(550)
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
    performClick()
    org.robolectric.shadows.ShadowLooper.idleMainLooper() // popups are built on the loop's next turn
}

/** Every text on screen under root (for a failing test's message). */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
