package com.alberio.common.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Builds styled text piece by piece: each setter styles the piece appended last.
 */
class SpanUtils {
    private val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence): SpanUtils {
        start = builder.length
        builder.append(text)
        return this
    }

    private fun span(what: Any): SpanUtils {
        builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /** Size in px, or in dp when [isDp]. */
    fun setFontSize(size: Int, isDp: Boolean = false): SpanUtils = span(AbsoluteSizeSpan(size, isDp))

    fun setBold(): SpanUtils = span(StyleSpan(Typeface.BOLD))

    fun setForegroundColor(color: Int): SpanUtils = span(ForegroundColorSpan(color))

    fun create(): SpannableStringBuilder = builder
}
