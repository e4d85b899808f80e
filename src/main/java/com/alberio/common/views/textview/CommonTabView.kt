package com.alberio.common.views.textview

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.alberio.common.R

class CommonTabView(context: Context): AppCompatTextView(context) {
    init {
        // DIP unit, so the 16 size follows screen density only and ignores the user's font scale,
        // unlike SP.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
        gravity = Gravity.CENTER
        // blue when the tab row marks it the chosen tab (isSelected)
        setTextColor(ContextCompat.getColorStateList(context, R.color.common_tab_text_color))
    }
}
