/*
 * On a failed return-plan request, shows a toast for the throwable and sets uiNormalLiveData to
 * State(NONE), not ERROR as the other handlers do.
 */
package com.alberio.component.customer.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

class DoAddReturnPlanErrorHandler(val viewModel: CustomerViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ToastUtils.show(MediaSessionCompat.S(it))
        viewModel.uiNormalLiveData.value =
            State(StateType.NONE)
    }
}
