/*
 * Routes a failed init request to the view model's handleError, along with configLiveData.
 */
package com.alberio.component.main.viewmodel

class GetInitInfoErrorHandler(private val viewModel : MainViewModel) : Function1<Throwable, Unit>{
    override fun invoke(it : Throwable) {
        viewModel.run { handleError(configLiveData, it) }
    }
}
