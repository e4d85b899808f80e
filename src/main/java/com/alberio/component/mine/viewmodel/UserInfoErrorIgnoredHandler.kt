package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat

/**
 *
 * 忽略获取用户信息异常
 */
internal object UserInfoErrorIgnoredHandler : Function1<Throwable, Unit> {
    /**
     * Invokes the function with the specified argument.
     */
    override fun invoke(p1: Throwable) {
        // The failure only passes through MediaSessionCompat.S, with no toast and no loadState
        // change.
        MediaSessionCompat.S(p1)
    }
}
