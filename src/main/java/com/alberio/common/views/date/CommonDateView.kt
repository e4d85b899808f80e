package com.alberio.common.views.date

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alberio.common.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A date range row: "start 至 end" and a 确定 button. When enabled, tapping a date opens a date
 * picker; the button reports the range (yyyy-MM-dd) to the listener.
 */
class CommonDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val startView = dateText()
    private val endView = dateText()
    private val selectButton = TextView(context)
    private var listener: ((startTime: String, endTime: String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = dp(12)
        setPadding(pad, dp(8), pad, dp(8))
        addView(startView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply {
            text = "至"
            setPadding(dp(8), 0, dp(8), 0)
            setTextColor(ContextCompat.getColor(context, R.color.colorCommonTextBlack))
        })
        addView(endView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        selectButton.apply {
            text = "确定"
            setPadding(dp(12), dp(4), dp(12), dp(4))
            setTextColor(ContextCompat.getColor(context, R.color.colorCommonBlue))
            setOnClickListener {
                listener?.invoke(startView.text.toString(), endView.text.toString())
            }
        }
        addView(selectButton)
        startView.setOnClickListener { pickDate(startView) }
        endView.setOnClickListener { pickDate(endView) }
        val today = format.format(Calendar.getInstance().time)
        setStartTime(today)
        setEndTime(today)
        setStartTimeEnable(false)
        setEndTimeEnable(false)
        setSelectButtonVisible(false)
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    private fun dateText(): TextView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(ContextCompat.getColor(context, R.color.colorCommonTextBlack))
    }

    private fun pickDate(target: TextView) {
        val calendar = Calendar.getInstance()
        try {
            format.parse(target.text.toString())?.let { calendar.time = it }
        } catch (e: Exception) {
            // keep today
        }
        DatePickerDialog(context, { _, year, month, day ->
            val picked = Calendar.getInstance().apply { set(year, month, day) }
            target.text = format.format(picked.time)
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
    }

    /** The 确定 button reports (start, end). */
    fun setOnButtonClickListener(listener: (startTime: String, endTime: String) -> Unit) {
        this.listener = listener
    }

    fun setStartTimeEnable(enable: Boolean) {
        startView.isEnabled = enable
    }

    fun setEndTimeEnable(enable: Boolean) {
        endView.isEnabled = enable
    }

    fun setSelectButtonVisible(visible: Boolean) {
        selectButton.visibility = if (visible) VISIBLE else GONE
    }

    fun setStartTime(time: String?) {
        startView.text = time ?: ""
    }

    fun setEndTime(time: String?) {
        endView.text = time ?: ""
    }

    /** A title before the range; a titled row is one the user fills in and confirms. */
    fun setTitle(title: String) {
        addView(TextView(context).apply {
            text = title
            setPadding(0, 0, dp(8), 0)
            setTextColor(ContextCompat.getColor(context, R.color.colorCommonTextBlack))
        }, 0)
        setSelectButtonVisible(true)
    }

    /** An empty start field showing [hint], picked by a tap. */
    fun setStartTimeHint(hint: String) {
        startView.hint = hint
        setStartTime("")
        setStartTimeEnable(true)
    }

    /** An empty end field showing [hint], picked by a tap. */
    fun setEndTimeHint(hint: String) {
        endView.hint = hint
        setEndTime("")
        setEndTimeEnable(true)
    }
}
