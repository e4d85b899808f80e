/*
 * Error callback for the member detail request: each access returns a fresh lambda that shows the
 * message as a toast and sets stateLiveData to ERROR.
 */
package com.alberio.component.mine.viewmodel


import com.alberio.base.base.BaseViewModel
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

val MineViewModel.doGetMemberInfoError: (Throwable) -> Unit
    get() = {
        ToastUtils.show(BaseViewModel.errorMessage(it))
        stateLiveData.value = State(
            StateType.ERROR,
        )
    }
