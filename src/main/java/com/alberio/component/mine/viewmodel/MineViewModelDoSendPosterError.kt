/*
 * Handles a failed poster send by showing handleException's message as a toast and then setting
 * the view model's state to ERROR.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

internal class MineViewModelDoSendPosterError(private val viewModel: MineViewModel) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        ToastUtils.show(handleException(p1))
        viewModel.stateLiveData.value = State(StateType.ERROR)
    }
}
