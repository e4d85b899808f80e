/*
 * Passes delete-customer failures to the view model's handleError, targeting
 * deleteCustomerLiveData.
 */
package com.alberio.component.customer.viewmodel

class DeleteCustomerErrorHandler(private val viewModel: CustomerViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.deleteCustomerLiveData, error)
    }
}
