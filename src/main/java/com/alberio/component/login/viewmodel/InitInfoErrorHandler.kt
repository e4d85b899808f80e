/*
 * Init-info error callback: toasts the safe message and passes bindState().j an ERROR State tagged
 * errorCode 111, which the other handlers here omit.
 */
package com.alberio.component.login.viewmodel

import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

class InitInfoErrorHandler(private val model: LoginViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ToastUtils.show(error.safeErrorMessage())
        model.bindState().j(State(StateType.ERROR, errorCode = 111))
    }
}
