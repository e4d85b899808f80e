/*
 * Forwards any throwable to the view model's handleError together with normalCustomerLiveData, for
 * use as a (Throwable) -> Unit callback.
 */
package com.alberio.component.customer.viewmodel

internal class NormalCustomersErrorHandler(private val viewModel: CustomerViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(viewModel.normalCustomerLiveData, throwable)
    }
}
