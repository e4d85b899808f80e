/*
 * Shows a bottom-docked date picker dialog whose selectable range runs from 07:00 today to 21:30
 * on the first day of the same month next year. dateModel sets both the picker type and the string
 * passed to onSelect together with the chosen Date. After build, the dialog is moved to the bottom
 * with a slide animation and its content container is stretched edge to edge. Only then is it
 * shown.
 */
package com.alberio.common.utils

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.alberio.common.R
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar
import java.util.Date

/**
 *时间选择器
 */
object TimePickerUtil {

    /**
     * 选择范围时间的日期选择框
     * @param context        要显示的上下文
     * @param dateModel      日期显示模式
     * @param onSelect       日期监听
     */
    fun showRangDatePickerPopup(
        context: Context,
        dateModel: DateModel,
        onSelect: (time: String, date: Date) -> Unit
    ) {

        val now = Calendar.getInstance()
        // This call leaves the seconds at their current value. It sets hour and minute, so the
        // lower bound is 07:00 today.
        now.set(now[Calendar.YEAR], now[Calendar.MONTH],
            now[Calendar.DAY_OF_MONTH], 7,0)
        var minDate=Calendar.getInstance()

        // Passed as the upper bound. On the 15th of a month, the range ends at 21:30 on the 1st of
        // that month one year later.
        minDate.set(now[Calendar.YEAR] + 1, now[Calendar.MONTH],
            1, 21,30)
        val builder = TimePickerBuilder(context, object: OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View?) {
                onSelect(MediaSessionCompat.formatDate(dateModel,date),date)
                //选择时间回调
            }
        })
        builder.setType(MediaSessionCompat.pickerType(dateModel))
            .setRangDate(now, minDate) //设置可选时间范围
            .setContentTextSize(16) //设置选择器文字字体大小
            .setCancelColor(
                ContextCompat.getColor(
                context, R.color.colorCommonGray)
            ) //设置取消按钮的颜色
            .setSubmitColor(
                ContextCompat.getColor(
                context,
                R.color.colorCommonBlue
            )) //设置确定按钮的颜色
            .isDialog(true)
        val pvTime = builder.build()

        // The ?. calls skip each adjustment when the picker has no dialog.
        pvTime.dialog?.window?.setGravity(Gravity.BOTTOM) //改成底部弹出
        pvTime.dialog?.window?.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画
        // Zeroes the margins on the container's existing params.
        pvTime.dialog?.findViewById<FrameLayout>(R.id.content_container)?.let { container ->
            val containerParams = container.layoutParams as FrameLayout.LayoutParams
            containerParams.leftMargin = 0
            containerParams.rightMargin = 0
            container.layoutParams = containerParams
        }

        // These new params then replace the edited ones at 444, so the final layout is
        // MATCH_PARENT by WRAP_CONTENT with bottom gravity.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        )
        params.leftMargin = 0
        params.rightMargin = 0
        pvTime.dialog?.findViewById<FrameLayout>(R.id.content_container)?.layoutParams = params

        // Comes last so every window and layout change is in place before display.
        pvTime.show() //弹出时间选择器

    }

}
