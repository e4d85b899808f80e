/*
 * Error callback that passes any failure to MineViewModel.handleError with discountListLiveData,
 * the LiveData that fetchCommissionProducts posts to on success.
 */
package com.alberio.component.mine.viewmodel

internal class CommissionProductsErrorHandler(private val viewModel: MineViewModel) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.handleError(viewModel.discountListLiveData, e)
    }
}
