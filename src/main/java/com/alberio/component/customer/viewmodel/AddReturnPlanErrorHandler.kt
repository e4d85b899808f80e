/*
 * Sends return-plan failures to the view model's showError, not handleError, targeting
 * addPlanLiveData.
 */
package com.alberio.component.customer.viewmodel

class AddReturnPlanErrorHandler(private val viewModel: CustomerViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.showError(viewModel.addPlanLiveData, error)
    }
}
