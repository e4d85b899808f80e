/*
 * Error callback for password login, with the same steps as the code-login handler: handleError, a
 * toast of the safe message, then an ERROR State to bindState().j.
 */
package com.alberio.component.login.viewmodel

import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

class LoginByPwdErrorHandler(private val model: LoginViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.handleError()
        ToastUtils.show(error.safeErrorMessage())
        model.bindState().j(State(StateType.ERROR))
    }
}
