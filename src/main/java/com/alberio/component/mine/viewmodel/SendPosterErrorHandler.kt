/*
 * Sends send-poster failures to handleError with sendPosterResultLiveData.
 */
package com.alberio.component.mine.viewmodel

internal class SendPosterErrorHandler(private val viewModel: MineViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.sendPosterResultLiveData,error)
    }
}
