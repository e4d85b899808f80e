/*
 * Runs coroutines on the main thread under one supervisor scope, wrapping each launch with start,
 * error and completion callbacks; close cancels the scope and its children. ScopeObserver closes
 * the scope on one chosen lifecycle event, then unregisters itself.
 */
package com.telvirel.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class RxLifeScope : Closeable {

    /**
     * SupervisorJob keeps one failed launch from cancelling its siblings.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ): Job = scope.launch {
        try {
            // coroutineScope waits for children started inside block, so their failures reach the
            // catch below.
            coroutineScope {
                onStart?.invoke()
                block()
            }
        } catch (e: Throwable) {
            val job = coroutineContext[Job]
            // After cancellation, such as close, the error is only printed; errors thrown by
            // onError are printed, not rethrown.
            if (onError == null || job?.isActive == false) {
                e.printStackTrace()
            } else {
                try {
                    onError(e)
                } catch (onErrorException: Throwable) {
                    onErrorException.printStackTrace()
                }
            }
        } finally {
            // Runs after success, failure or cancellation alike.
            onComplete?.invoke()
        }

    }

    override fun close() {
        scope.cancel()
    }

    /**
     * 收到指定事件时关闭作用域并移除自身
     */
    class ScopeObserver(
        private val scope: RxLifeScope,
        private val event: Lifecycle.Event,
        private val lifecycle: Lifecycle
    ) : LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (this.event == event) {
                scope.close()
                lifecycle.removeObserver(this)
            }
        }

    }
}
