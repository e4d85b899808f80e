/*
 * Function object that hands each Throwable to the view model's handleError together with
 * discountDetailLiveData.
 */
package com.alberio.component.mine.viewmodel

internal class DiscountDetailErrorHandler(private val viewModel: MineViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(viewModel.discountDetailLiveData, throwable)
    }
}
