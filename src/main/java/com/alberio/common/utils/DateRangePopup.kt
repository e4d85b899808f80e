package com.alberio.common.utils

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.lxj.xpopupext.popup.TimePickerPopup
import java.util.Calendar
import java.util.Date

/**
 * A date picker limited to startDate..endDate (opening on endDate); the choice reaches onSelect
 * formatted by dateModel ("yyyy-MM" for YM). popupModel names the same granularity for the popup form.
 */
fun Context.showDateRangPopup(
    startDate: Calendar,
    endDate: Calendar,
    dateModel: DateModel,
    popupModel: TimePickerPopup.Mode,
    onSelect: (String) -> Unit
) {
    TimePickerBuilder(this, object : OnTimeSelectListener {
        override fun onTimeSelect(date: Date, v: View?) {
            onSelect(MediaSessionCompat.V(dateModel, date))
        }
    }).setType(MediaSessionCompat.K(dateModel))
        .setRangDate(startDate, endDate)
        .build()
        .show()
}
