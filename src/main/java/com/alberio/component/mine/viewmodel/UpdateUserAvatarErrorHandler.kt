/*
 * Sends avatar update failures to handleError with updateAvatarLiveData.
 */
package com.alberio.component.mine.viewmodel

internal class UpdateUserAvatarErrorHandler(private val viewModel: MineViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.updateAvatarLiveData,error)
    }
}
