package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.hjq.toast.ToastUtils

/**
 * Only shows the error; the page state is left unchanged.
 */
val requestPlanListError: (Throwable) -> Unit = {
    ToastUtils.show(MediaSessionCompat.S(it))
}
