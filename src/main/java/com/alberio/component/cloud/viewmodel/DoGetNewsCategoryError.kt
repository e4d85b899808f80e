/*
 * Error callback for the news-category request: given the failing Throwable, it shows a toast and
 * marks the view model's state as ERROR.
 */
package com.alberio.component.cloud.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

internal class DoGetNewsCategoryError(private val viewModel: CloudCourseViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // show the error message of the failed request
        ToastUtils.show(MediaSessionCompat.S(it))
        // Unlike the other three error handlers here, this ERROR state also carries errorCode 111.
        viewModel.stateLiveData().j(State(StateType.ERROR, errorCode = 111))
    }
}
