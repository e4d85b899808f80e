/*
 * Error callback for the password-reset flow: shows the error's safe message as a toast, then
 * passes an ERROR State to bindState().j.
 */
package com.alberio.component.login.viewmodel

import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

class FindPasswordErrorHandler(private val model: LoginViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ToastUtils.show(error.safeErrorMessage())
        model.bindState().j(State(StateType.ERROR))
    }
}
