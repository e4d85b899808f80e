/*
 * On failure, clears newProductLiveData to null instead of calling handleError.
 */
package com.alberio.component.home.viewmodel

class HomeViewModelDoGetNewProducts2(private val viewModel: HomeViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.newProductLiveData.value = null
    }
}
