/*
 * Error callback for the daily-lesson request: given the failing Throwable, it shows a toast built
 * from it and then switches the view model's state to ERROR.
 */
package com.alberio.component.cloud.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

internal class DoGetDailyLessonError(private val viewModel: CloudCourseViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // show the error message of the failed request
        ToastUtils.show(MediaSessionCompat.S(it))
        viewModel.stateLiveData().j(State(StateType.ERROR))
    }
}
