/*
 * Sends policy-check failures to showError, not handleError, with policyNoticeRespModelLiveData.
 */
package com.alberio.component.mine.viewmodel

internal class SubmitPolicyNoticeErrorHandler(private val viewModel: MineViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.showError(viewModel.policyNoticeRespModelLiveData,error)
    }
}
