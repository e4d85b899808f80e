/*
 * Handles a failed policy-customer list request: shows a toast with the text
 * BaseViewModel.errorMessage builds from the throwable, then sets the shared CustomerViewModel's
 * stateLiveData to an ERROR State.
 */
package com.alberio.component.customer.viewmodel


import com.alberio.base.base.BaseViewModel
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

/**
 * 类目: 获取保单客户列表(错误处理)
 */
class DoGetPolicyCustomersError (
    private val viewModel: CustomerViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ToastUtils.show(BaseViewModel.errorMessage(error))
        viewModel.stateLiveData.value = State(StateType.ERROR)
    }
}
