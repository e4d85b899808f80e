package com.alberio.component.mine.viewmodel

/**
 * Failures reach orgListLiveData, the same one the success path fills.
 */
fun MineViewModel.onDoGetOrgListError(e: Throwable) {
    handleError(orgListLiveData, e)
}
