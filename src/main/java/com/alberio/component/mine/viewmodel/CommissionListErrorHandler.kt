/*
 * Error callback that passes any failure to MineViewModel.handleError together with
 * commissionModelsLiveData.
 */
package com.alberio.component.mine.viewmodel

internal class CommissionListErrorHandler(private val viewModel: MineViewModel) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.handleError(viewModel.commissionModelsLiveData, e)
    }
}
