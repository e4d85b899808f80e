/*
 * Error callback for code login: runs handleError on the throwable first, then toasts the safe
 * message and passes bindState().j an ERROR State.
 */
package com.alberio.component.login.viewmodel

import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

class LoginByCodeErrorHandler(private val model: LoginViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.handleError()
        ToastUtils.show(error.safeErrorMessage())
        model.bindState().j(State(StateType.ERROR))
    }
}
