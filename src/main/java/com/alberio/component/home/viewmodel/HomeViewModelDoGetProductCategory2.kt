/*
 * Hands a product category request failure and productCategoryLiveData to the view model's
 * handleError method.
 */
package com.alberio.component.home.viewmodel

class HomeViewModelDoGetProductCategory2(private val viewModel: HomeViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.productCategoryLiveData, error)


    }
}
