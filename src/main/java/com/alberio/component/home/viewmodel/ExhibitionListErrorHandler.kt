/*
 * Builds the exhibition-list failure callback, which passes each error to handleError along with
 * exhibitionModelsLiveData.
 */
package com.alberio.component.home.viewmodel

internal fun HomeViewModel.exhibitionListErrorHandler(): (Throwable) -> Unit = {
    handleError(exhibitionModelsLiveData, it)
}
