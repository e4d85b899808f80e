/*
 * Passes add-normal-customer failures to the view model's handleError, targeting
 * addNormalCustomerLiveData.
 */
package com.alberio.component.customer.viewmodel

class AddNormalCustomerErrorHandler(private val viewModel: CustomerViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.addNormalCustomerLiveData, error)
    }
}
