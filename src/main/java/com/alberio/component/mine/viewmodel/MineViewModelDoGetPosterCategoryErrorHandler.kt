/*
 * Passed as a (Throwable) -> Unit, it hands each error to viewModel.handleError along with
 * posterCategoryLiveData.
 */
package com.alberio.component.mine.viewmodel

class MineViewModelDoGetPosterCategoryErrorHandler(private val viewModel: MineViewModel) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.posterCategoryLiveData, error)
    }
}
