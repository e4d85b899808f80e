/*
 * Passes any Throwable to MineViewModel.handleError, paired with jobNumberListLiveData.
 */
package com.alberio.component.mine.viewmodel

class JobNumberListErrorHandler(
    private val viewModel: MineViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.jobNumberListLiveData, error)
    }
}
