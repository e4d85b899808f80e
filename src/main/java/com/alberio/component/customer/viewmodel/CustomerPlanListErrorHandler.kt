/*
 * Forwards any throwable to the view model's handleError together with customerPlanListLiveData,
 * so it can be passed wherever a (Throwable) -> Unit callback is expected.
 */
package com.alberio.component.customer.viewmodel

internal class CustomerPlanListErrorHandler(private val viewModel: CustomerViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(viewModel.customerPlanListLiveData, throwable)
    }
}
