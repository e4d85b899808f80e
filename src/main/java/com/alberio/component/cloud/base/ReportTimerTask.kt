/*
 * Wraps a lambda as a TimerTask and runs it each time the timer fires.
 */
package com.alberio.component.cloud.base

import java.util.TimerTask

/**
 * 上报定时任务
 */
class ReportTimerTask(private val action: () -> Unit) : TimerTask() {
    override fun run() {
        action()
    }
}
