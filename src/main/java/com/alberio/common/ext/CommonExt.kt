package com.alberio.common.ext

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import com.alberio.common.utils.showConfirmDialog

/** A click listener that takes every tap (the readable name the mine screens use; settings counts quick taps). */
fun View.setOnClick(onClick: (View) -> Unit) = setOnClickListener(onClick)

/** A confirm dialog with the given title and message; onSure runs on confirm. */
fun Context.showHintDialogWithSure(title: String, content: String, onSure: () -> Unit) =
    showConfirmDialog(this, title, content, onSure)

/** Logging out: the stored login is dropped and the login screen opens alone. */
fun onLoginOut() = MediaSessionCompat.onLoginOut()
