/*
 * Forwards any throwable to the view model's handleError together with policyCustomerLiveData, for
 * use as a (Throwable) -> Unit callback.
 */
package com.alberio.component.customer.viewmodel

internal class PolicyCustomersErrorHandler(private val viewModel: CustomerViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(viewModel.policyCustomerLiveData, throwable)
    }
}
