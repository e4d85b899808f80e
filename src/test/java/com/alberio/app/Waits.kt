package com.alberio.app

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds (requests answer on other threads), or fails after [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(20)
    }
}
