/*
 * Extends MutableLiveData so that a value reaches only observers that run while a short window is
 * open, not observers that attach later. Each observer is wrapped, and all wrappers share the same
 * flags. setValue clears them and dispatches. The first wrapper to run opens delivery, and later
 * wrappers forward while it stays open. A Timer task posted back to the main thread closes the
 * window after delayMillis. Wrappers made by observeForever are mapped so that removeObserver can
 * unregister them.
 */
package com.alberio.network.callback.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.Timer
import java.util.TimerTask

/**
 * 防止粘性事件的LiveData
 */
class UnPeekLiveData<T> : MutableLiveData<T>() {
    private val timer: Timer = Timer()

    /**
     * Keyed by the caller's observer; getOrPut reuses one wrapper if the same observer is passed
     * twice.
     */
    private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

    /**
     * 控制setValue事件的接收
     */
    private var settled = true

    private var skipNextValue = false

    /**
     * 发射事件
     */
    private var pendingDispatch = false

    /**
     * 自动开启的定时器
     */
    private lateinit var timerTask: TimerTask

    private var delayMillis = 1000

    /**
     * 粘性事件只存在Observer注册前
     * 重写observe
     * @param owner LifecycleOwner
     * @param observer Observer<in T>
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { t ->
            if (skipNextValue) {
                settled = true
                pendingDispatch = false
                skipNextValue = false
                return@Observer
            }
            // Observers that attach before the timer fires still find pendingDispatch true, so
            // they also receive the value.
            if (!settled) {
                settled = true
                pendingDispatch = true
            }
            if (!pendingDispatch) {
                return@Observer
            }
            observer.onChanged(t)
        })
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrappers.getOrPut(observer) { Observer<T> { t ->
            if (skipNextValue) {
                settled = true
                pendingDispatch = false
                skipNextValue = false
                return@Observer
            }
            if (!settled) {
                settled = true
                pendingDispatch = true
            }
            if (!pendingDispatch) {
                return@Observer
            }
            observer.onChanged(t)
        } })
    }

    override fun removeObserver(observer: Observer<in T>) {
        val registered: Observer<in T> = wrappers.remove(observer) ?: observer
        super.removeObserver(registered)
    }

    /**
     * 当发射事件后会设置settled为false从而阻止粘性事件的发射
     * 如果定时器未执行则将其关闭
     * 当本次的事件执行完后
     * 关闭settled为下一次事件的发射做准备
     * @param value T 事件本体
     */
    override fun setValue(value: T?) {
        // super.setValue dispatches synchronously to active observers, so the flags must be reset
        // before it runs.
        settled = false
        pendingDispatch = false
        super.setValue(value)

        // 如果有定时器在执行，则取消舍弃
        if (this::timerTask.isInitialized) {
            timerTask.cancel()
            timer.purge()
        }

        //创建一个Timer线程
        timerTask = object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post {
                    // A stale task is ignored. For example, with setValue at 0 and 600 ms, only
                    // the second task closes delivery, at 1600 ms.
                    if (timerTask === this) {
                        settled = true
                        pendingDispatch = false
                    }
                }
            }
        }
        // After delayMillis (1000 ms) the task closes delivery on the main thread.
        timer.schedule(timerTask, delayMillis.toLong())
    }

}
