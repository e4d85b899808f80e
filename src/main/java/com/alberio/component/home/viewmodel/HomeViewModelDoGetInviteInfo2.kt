/*
 * Forwards an invite info request failure, with inviteInfoLiveData, to the view model's
 * handleError.
 */
package com.alberio.component.home.viewmodel

class HomeViewModelDoGetInviteInfo2(private val viewModel: HomeViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.inviteInfoLiveData, error)
    }
}
