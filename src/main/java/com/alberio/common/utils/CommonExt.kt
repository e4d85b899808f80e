package com.alberio.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.widget.CompoundButton
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener

/** A click listener that ignores a second tap within 500 ms. */
fun View.setOnDenyRepeatClickListener(onClick: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= 500) {
            last = now
            onClick(it)
        }
    }
}

/** Same as [setOnDenyRepeatClickListener]. */
fun View.singleClick(onClick: (View) -> Unit) = setOnDenyRepeatClickListener(onClick)

/** A click listener that delivers the button's checked state after the click. */
fun CompoundButton.rxClick(onClick: (Boolean) -> Unit) = setOnClickListener { onClick(isChecked) }

/** The title bar's click listener, given the event code (e.g. CommonTitleBar.leftImageEventCode). */
fun CommonTitleBar.onClickListener(onClick: (Int) -> Unit) {
    setOnTitleBarListener(object : CommonTitleBar.OnTitleBarListener {
        override fun onTitleBarClick(v: View?, position: Int, type: String?) = onClick(position)
    })
}

/** A confirm popup (cancel / confirm); [onConfirm] runs on confirm. */
fun showConfirmDialog(context: Context, title: String, content: String, onConfirm: () -> Unit) {
    XPopup.Builder(context)
        .asConfirm(
            title, content, context.getString(R.string.common_cancel), context.getString(R.string.common_confirm),
            OnConfirmListener { onConfirm() }, null, false, R.layout.common_simple_dialog_layout
        )
        .show()
}

/** Same as [showConfirmDialog], on this context. */
fun Context.showAlertDialog(title: String, content: String, onConfirm: () -> Unit) =
    showConfirmDialog(this, title, content, onConfirm)

/** The app's permission request, [MediaSessionCompat.requestPermissions]. */
fun requestPermissions(context: Context, permissions: Array<String>, onGranted: () -> Unit) =
    MediaSessionCompat.requestPermissions(context, permissions, onGranted)

/** Saves [bitmap] in the phone's album, [MediaSessionCompat.saveImageToGallery]; true when it was written. */
fun saveImageToGallery(context: Context, bitmap: Bitmap?): Boolean = MediaSessionCompat.saveImageToGallery(context, bitmap)

/** A date picker limited to today and later; hands on the chosen date as text. */
fun Context.showChooseAfterDatePopup(dateModel: DateModel, onSelect: (String) -> Unit) {
    com.bigkoo.pickerview.builder.TimePickerBuilder(this) { date, _ ->
        onSelect(android.support.v4.media.session.MediaSessionCompat.formatDate(dateModel, date))
    }
        .setType(android.support.v4.media.session.MediaSessionCompat.pickerType(dateModel))
        .setRangDate(java.util.Calendar.getInstance(), null)
        .isDialog(true)
        .build()
        .show()
}
