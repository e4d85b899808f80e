/*
 * Routes a message list failure to handleError, together with the messageListLiveData it concerns.
 */
package com.alberio.component.home.viewmodel

class HomeViewModelDoGetMessageList2(private val viewModel: HomeViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.messageListLiveData, error)


    }
}
