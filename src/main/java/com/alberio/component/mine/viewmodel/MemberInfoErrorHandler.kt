/*
 * Passes any Throwable to MineViewModel.handleError, paired with the member info LiveData.
 */
package com.alberio.component.mine.viewmodel

class MemberInfoErrorHandler(
    private val viewModel: MineViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.getMemberInfoLiveData(), error)
    }
}
