/*
 * Function object that hands each Throwable to the view model's handleError together with
 * discountListLiveData.
 */
package com.alberio.component.mine.viewmodel

internal class DiscountListErrorHandler(private val viewModel: MineViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(viewModel.discountListLiveData, throwable)
    }
}
