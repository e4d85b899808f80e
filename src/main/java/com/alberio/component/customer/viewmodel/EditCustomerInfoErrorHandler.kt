/*
 * Error callback for editing customer info: toasts text derived from the throwable, then gives the
 * view model's load state an ERROR state.
 */
package com.alberio.component.customer.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

class EditCustomerInfoErrorHandler(private val viewModel: CustomerViewModel) :
    (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        ToastUtils.show(MediaSessionCompat.S(t))
        viewModel.loadState.j(State(StateType.ERROR))
    }
}
