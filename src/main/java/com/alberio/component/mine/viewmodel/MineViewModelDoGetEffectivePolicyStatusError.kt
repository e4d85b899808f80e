/*
 * Passes a failed policy status request to handleError for effectivePolicyStatusLiveData.
 */
package com.alberio.component.mine.viewmodel

fun MineViewModel.onDoGetEffectivePolicyStatusError(it: Throwable) {
    handleError(effectivePolicyStatusLiveData, it)
}
