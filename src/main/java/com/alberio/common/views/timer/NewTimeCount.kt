/*
 * Counts down on a TextView, showing the remaining whole seconds through
 * DateUtil.formatDurationLong on each tick; when it finishes it runs the optional listener and
 * then shows 00:00:00.
 */
package com.alberio.common.views.timer

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import com.alberio.common.utils.DateUtil

/**
 * 各种计时器
 *
 */

class NewTimeCount(context: Context, var textView: TextView, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    var onFinishListener: OnFinishListener? = null

    fun setOnFinishListener(function: () -> Unit) {
        onFinishListener = object : OnFinishListener {
            override fun onFinish2() {
                function.invoke()
            }
        }
    }

    override fun onFinish() {
        // The listener runs before the reset, so any text it writes here is replaced by 00:00:00.
        onFinishListener?.onFinish2()
        textView.text = "00:00:00"
    }

    override fun onTick(millisUntilFinished: Long) {
        textView.text = DateUtil.formatDurationLong(millisUntilFinished / 1000)
    }

    interface OnFinishListener {
        fun onFinish2()
    }
}
