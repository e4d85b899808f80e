package com.alberio.component.mine.viewmodel

/**
 * Passes failures to handleError with the LiveData doGetPosterListRequest fills.
 */
class MineViewModelDoGetPosterListErrorHandler(private val viewModel: MineViewModel) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.posterListLiveData, error)
    }
}
