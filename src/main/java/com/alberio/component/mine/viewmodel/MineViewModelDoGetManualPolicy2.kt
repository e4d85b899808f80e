/*
 * Each access builds a lambda that shows the message from BaseViewModel.errorMessage as a toast
 * and switches stateLiveData to an ERROR State.
 */
package com.alberio.component.mine.viewmodel


import com.alberio.base.base.BaseViewModel
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

val MineViewModel.doGetManualPolicyError: (Throwable) -> Unit
    get() = {
        ToastUtils.show(BaseViewModel.errorMessage(it))
        stateLiveData.value = State(
            StateType.ERROR,
        )
    }
