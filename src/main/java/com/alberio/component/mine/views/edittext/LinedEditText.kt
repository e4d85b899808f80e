/*
 * An edit text that draws a horizontal line in the divider color across its text area, below the
 * top compound padding and shifted down by a fixed offset.
 */
package com.alberio.component.mine.views.edittext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v4.media.session.MediaSessionCompat

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.alberio.component.mine.R

class LinedEditText(private var context: Context) : AppCompatEditText(context) {

    private var paint: Paint = Paint()

    init {
        // The color is resolved once, at construction, from the module's gray divider color
        // resource.
        paint.color = ContextCompat.getColor(context, R.color.colorCommonGrayDividerLine)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
        val viewHeight = height
        // This offset comes from MediaSessionCompat.dp2pxRounded called with 30, not from the
        // view's width.
        val viewWidth = MediaSessionCompat.dp2pxRounded(context, 30)

        // 绘制横线
        val i = compoundPaddingTop + viewWidth
        // For example, with compoundPaddingTop 10 and an offset of 90, the line runs at y=100 from
        // x=0 to the view's right coordinate.
        canvas.drawLine(0f, i.toFloat(), right.toFloat(), i.toFloat(), paint)
        canvas.save()
        // 移动画布
        canvas.translate(0f, viewWidth.toFloat())
        // Restore undoes the translate, so the next draw lands at the same y as the first.
        canvas.restore()
        canvas.drawLine(0f, i.toFloat(), right.toFloat(), i.toFloat(), paint)
    }
}
