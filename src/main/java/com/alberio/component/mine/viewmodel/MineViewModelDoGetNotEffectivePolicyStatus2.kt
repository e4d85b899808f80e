/*
 * Passes a failure to handleError with notEffectivePolicyStatusLiveData, the same holder the
 * status fetch fills.
 */
package com.alberio.component.mine.viewmodel

fun MineViewModel.onDoGetNotEffectivePolicyStatusError(e: Throwable) {
    handleError(notEffectivePolicyStatusLiveData, e)
}
