package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat

/**
 *
 * 忽略检查更新异常
 */
internal object UpdateErrorIgnoredHandler : Function1<Throwable, Unit> {
    /**
     * Invokes the function with the specified argument.
     */
    override fun invoke(p1: Throwable) {
        // The failure only passes through MediaSessionCompat.S, with no toast and no stateLiveData
        // change.
        MediaSessionCompat.S(p1)
    }
}
