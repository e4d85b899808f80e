/*
 * Stateless singleton callback for a Throwable: it shows a toast from MediaSessionCompat.S and
 * leaves every view model state untouched.
 */
package com.alberio.component.cloud.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.hjq.toast.ToastUtils

/**
 * 课程收藏异常
 * CloudCourseViewModel.doCollection
 * */
internal object CloudCourseViewModelDoCollection : Function1<Throwable, Unit> {

    override operator fun invoke(throwable: Throwable) {
        ToastUtils.show(MediaSessionCompat.S(throwable))
    }
}
