/*
 * Wraps the view model's handleError as a (Throwable) -> Unit callback that always targets
 * policyListLiveData.
 */
package com.alberio.component.customer.viewmodel

class CustomerViewModelDoGetPolicyListError(
    private val viewModel: CustomerViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(viewModel.policyListLiveData, throwable)
    }
}
