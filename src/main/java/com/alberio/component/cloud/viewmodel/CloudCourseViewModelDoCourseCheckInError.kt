/*
 * Callback bound to one CloudCourseViewModel: on a Throwable it shows a toast from
 * MediaSessionCompat.S, then sets the view model's stateLiveData to an ERROR State.
 */
package com.alberio.component.cloud.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

/**
 * Being a Function1, it can be passed wherever a (Throwable) -> Unit is expected.
 */
internal class CloudCourseViewModelDoCourseCheckInError(private val viewModel: CloudCourseViewModel) :
    Function1<Throwable, Unit> {
    override operator fun invoke(throwable: Throwable) {
        ToastUtils.show(MediaSessionCompat.S(throwable))
        viewModel.stateLiveData.value = State(StateType.ERROR)
    }
}
