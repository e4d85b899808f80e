/*
 * Passes add-product failures to the view model's handleError, targeting addProductResultLiveData.
 */
package com.alberio.component.customer.viewmodel

class AddProductErrorHandler(private val viewModel: CustomerViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.addProductResultLiveData, error)
    }
}
