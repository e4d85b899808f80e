package com.alberio.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A password box: one bordered cell per allowed digit (android:maxLength, 6 by default), with a
 * dot in each cell already typed. The text itself is not drawn.
 */
class BorderPWEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = Color.parseColor("#CCCCCC")
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#333333")
    }
    private val cell = RectF()

    init {
        background = null
        isCursorVisible = false
        setTextColor(Color.TRANSPARENT)
    }

    private val cellCount: Int
        get() = filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max ?: 6

    override fun onDraw(canvas: Canvas) {
        val count = cellCount.coerceAtLeast(1)
        val inset = borderPaint.strokeWidth / 2
        val cellWidth = (width - 2 * inset) / count
        val radius = minOf(cellWidth, height.toFloat()) / 8
        val typed = text?.length ?: 0
        for (i in 0 until count) {
            val left = inset + i * cellWidth
            cell.set(left, inset, left + cellWidth, height - inset)
            canvas.drawRect(cell, borderPaint)
            if (i < typed) {
                canvas.drawCircle(cell.centerX(), cell.centerY(), radius, dotPaint)
            }
        }
    }
}
