/*
 * Error callback: passes the throwable to MediaSessionCompat.S and shows the returned value as a
 * toast.
 */
package com.alberio.component.home.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.hjq.toast.ToastUtils

object DoCheckInErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ToastUtils.show(MediaSessionCompat.S(throwable))
    }

}
