/*
 * Forwards any throwable to the view model's handleError together with insureListLiveData, for use
 * as a (Throwable) -> Unit callback.
 */
package com.alberio.component.customer.viewmodel

internal class InsurerListErrorHandler(private val viewModel: CustomerViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(viewModel.insureListLiveData, throwable)
    }
}
