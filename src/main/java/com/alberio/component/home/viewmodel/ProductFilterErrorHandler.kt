/*
 * Passes a product filter failure and productFilterLiveData to the view model's handleError.
 */
package com.alberio.component.home.viewmodel

class ProductFilterErrorHandler(private val viewModel: HomeViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.productFilterLiveData, error)


    }
}
