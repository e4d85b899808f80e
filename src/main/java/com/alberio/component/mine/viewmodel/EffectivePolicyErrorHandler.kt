/*
 * Function object that hands each Throwable to the view model's handleError together with
 * policyListLiveData.
 */
package com.alberio.component.mine.viewmodel

internal class EffectivePolicyErrorHandler(private val viewModel: MineViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(viewModel.policyListLiveData, throwable)
    }
}
