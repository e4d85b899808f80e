/*
 * Routes any error from the change-password call to the view model's shared error handling.
 */
package com.alberio.component.mine.viewmodel

/**
 * Targets changePasswordLiveData so the error is tied to that request.
 */
class ChangePasswordErrorHandler(val viewModel: MineViewModel) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        viewModel.handleError(viewModel.changePasswordLiveData, e)
    }
}
