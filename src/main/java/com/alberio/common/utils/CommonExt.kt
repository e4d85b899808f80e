package com.alberio.common.utils

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener

/** Null or empty (its callers open the URL only when this is false). */
fun String?.notNullOrEmpty(): Boolean = this.isNullOrEmpty()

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

/**
 * Asks for [permissions] and runs [onGranted] once all are granted (at once when they already
 * are). MANAGE_EXTERNAL_STORAGE cannot be asked for at run time: below Android 11 it stands for
 * read/write external storage, from 11 on it is not needed for the app's own files and
 * MediaStore inserts and is left out.
 */
fun requestPermissions(context: Context, permissions: Array<String>, onGranted: () -> Unit) {
    val wanted = permissions.flatMap {
        if (it == Manifest.permission.MANAGE_EXTERNAL_STORAGE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) emptyList()
            else listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else listOf(it)
    }.distinct()
    val missing = wanted.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
    if (missing.isEmpty()) {
        onGranted()
        return
    }
    val activity = context as? FragmentActivity ?: return
    val fragment = PermissionFragment()
    fragment.onGranted = onGranted
    fragment.wanted = missing.toTypedArray()
    activity.supportFragmentManager.beginTransaction().add(fragment, "common_permission_request").commitNowAllowingStateLoss()
}

/** Headless fragment that asks for permissions and removes itself with the answer. */
class PermissionFragment : Fragment() {
    var onGranted: (() -> Unit)? = null
    var wanted: Array<String> = emptyArray()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        if (wanted.isEmpty()) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        } else {
            @Suppress("DEPRECATION")
            requestPermissions(wanted, 0x5A2)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        val callback = onGranted
        onGranted = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        if (granted) callback?.invoke()
    }
}

/** Saves [bitmap] as a JPEG in the phone's album (Pictures); true when it was written. */
fun saveImageToGallery(context: Context, bitmap: Bitmap?): Boolean {
    if (bitmap == null) return false
    return try {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        val written = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
        if (!written) resolver.delete(uri, null, null)
        written
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/** A date picker limited to today and later; hands on the chosen date as text. */
fun Context.showChooseAfterDatePopup(dateModel: DateModel, onSelect: (String) -> Unit) {
    com.bigkoo.pickerview.builder.TimePickerBuilder(this) { date, _ ->
        onSelect(android.support.v4.media.session.MediaSessionCompat.V(dateModel, date))
    }
        .setType(android.support.v4.media.session.MediaSessionCompat.K(dateModel))
        .setRangDate(java.util.Calendar.getInstance(), null)
        .isDialog(true)
        .build()
        .show()
}
