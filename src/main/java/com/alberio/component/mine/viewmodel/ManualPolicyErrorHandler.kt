/*
 * Passes any Throwable to MineViewModel.handleError, paired with the policy list LiveData.
 */
package com.alberio.component.mine.viewmodel

class ManualPolicyErrorHandler(
    private val viewModel: MineViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.getPolicyListLiveData(), error)
    }
}
