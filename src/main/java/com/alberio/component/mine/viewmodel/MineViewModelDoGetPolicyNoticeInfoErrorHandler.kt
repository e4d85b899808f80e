/*
 * Error callback usable as a (Throwable) -> Unit that forwards failures to viewModel.handleError
 * with policyNoticeInfoModelLiveData.
 */
package com.alberio.component.mine.viewmodel

class MineViewModelDoGetPolicyNoticeInfoErrorHandler(private val viewModel: MineViewModel) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.policyNoticeInfoModelLiveData, error)
    }
}
