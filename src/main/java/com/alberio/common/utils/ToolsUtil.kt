/*
 * Keeps one shared click counter and timestamp, reporting true after repeated calls within 800 ms
 * of a burst's first call.
 */
package com.alberio.common.utils

/**
 * 工具类
 */
object ToolsUtil {
    private var lastClickTime: Long = 0
    private var clickCount=0


    fun isRapidClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        // The window is measured from lastClickTime, which is updated only outside it. The sixth
        // call inside the window returns true and resets the count.
        if (currentTime - lastClickTime < 800) {
            if (clickCount < 5) {
                clickCount+=1
            } else {
                clickCount = 0
                return true
            }
        } else {
            lastClickTime = currentTime
        }
        return false
    }

}
