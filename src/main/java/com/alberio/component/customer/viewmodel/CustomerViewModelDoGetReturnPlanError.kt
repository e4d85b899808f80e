/*
 * Wraps the view model's handleError as a (Throwable) -> Unit callback that always targets
 * returnPlanLiveData.
 */
package com.alberio.component.customer.viewmodel

class CustomerViewModelDoGetReturnPlanError(
    private val viewModel: CustomerViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(viewModel.returnPlanLiveData, throwable)
    }
}
