/*
 * Turns a TextView into a countdown button. Each tick disables it and shows the have_send string
 * with the seconds left. On finish it runs the optional listener, then re-enables it with the
 * get_code string. Every change goes through updateButton, so text, enabled state, clickability
 * and color are always set together.
 */
package com.alberio.common.views.timer

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.widget.TextView
import com.alberio.common.R

/**
 * 各种计时器
 *
 */

class TimeCount(
    private val context: Context,
    private val textView: TextView,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    var onFinishListener: OnFinishListener? = null

    fun setOnFinishListener(function: () -> Unit) {
        onFinishListener = object : OnFinishListener {
            override fun onFinish3() {
                function.invoke()
            }
        }
    }

    private fun updateButton(text: String?, isClickable: Boolean) {
        textView.text = text
        textView.isEnabled = isClickable
        textView.setTextColor(
            if (isClickable) Color.parseColor("#2C94FF") else Color.parseColor(
                "#979797"
            )
        )
        textView.isClickable = isClickable
    }

    override fun onFinish() {
        onFinishListener?.onFinish3()
        updateButton(context.resources.getString(R.string.common_get_code), true)
    }


    /**
     * Seconds come from integer division, so 59400 ms left shows 59 followed by s) after the
     * have_send text.
     */
    override fun onTick(millisUntilFinished: Long) {
        //设置不可点击
        updateButton(
            "${
                context.resources
                    .getString(R.string.common_have_send)
            }${millisUntilFinished / 1000}s)", false
        )
    }

    interface OnFinishListener {
        fun onFinish3()
    }
}
