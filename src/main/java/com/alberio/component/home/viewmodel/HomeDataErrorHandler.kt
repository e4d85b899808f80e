/*
 * Builds the home-data failure callback, which passes each error to handleError along with
 * homeModelLiveData.
 */
package com.alberio.component.home.viewmodel

internal fun HomeViewModel.homeDataErrorHandler(): (Throwable) -> Unit = {
    handleError(homeModelLiveData, it)
}
