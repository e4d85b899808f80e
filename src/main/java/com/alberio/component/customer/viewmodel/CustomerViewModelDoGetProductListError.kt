/*
 * Wraps the view model's handleError as a (Throwable) -> Unit callback that always targets
 * productListLiveData.
 */
package com.alberio.component.customer.viewmodel

class CustomerViewModelDoGetProductListError(
    private val viewModel: CustomerViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(viewModel.productListLiveData, throwable)
    }
}
