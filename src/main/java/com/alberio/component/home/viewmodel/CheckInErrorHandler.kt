/*
 * Builds the check-in failure callback, which passes each error to showError along with
 * checkInLiveData.
 */
package com.alberio.component.home.viewmodel

internal fun HomeViewModel.checkInErrorHandler(): (Throwable) -> Unit = {
    showError(checkInLiveData, it)
}
