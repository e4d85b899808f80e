/*
 * Wraps the view model's handleError as a (Throwable) -> Unit callback that always targets
 * policyDetailLiveData.
 */
package com.alberio.component.customer.viewmodel

class CustomerViewModelDoGetPolicyDetailError(
    private val viewModel: CustomerViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(viewModel.policyDetailLiveData, throwable)
    }
}
