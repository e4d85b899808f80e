package com.alberio.app

import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Runs the main looper until [done] holds (requests answer on other threads), or fails after
 * [timeoutMs]. The looper's clock moves on as the wall clock does, so the screens' own delayed
 * steps (loads posted 120-200 ms after showing) run as they would on a device.
 */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(20)
    }
}
