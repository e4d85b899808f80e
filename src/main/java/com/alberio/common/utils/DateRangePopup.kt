package com.alberio.common.utils

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import java.util.Calendar
import java.util.Date

/**
 * The time picker popup in popupModel's columns, limited to startDate..endDate (opening on endDate);
 * the choice reaches onSelect formatted by dateModel ("yyyy-MM" for YM).
 */
fun Context.showDateRangPopup(
    startDate: Calendar,
    endDate: Calendar,
    dateModel: DateModel,
    popupModel: TimePickerPopup.Mode,
    onSelect: (String) -> Unit
) {
    XPopup.Builder(this).asCustom(
        TimePickerPopup(this)
            .setMode(popupModel)
            .setDateRange(startDate, endDate)
            .setTimePickerListener(object : TimePickerListener {
                override fun onTimeConfirm(date: Date, view: View?) {
                    onSelect(MediaSessionCompat.formatDate(dateModel, date))
                }
            })
    ).show()
}
