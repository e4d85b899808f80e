/*
 * Passes a failure to handleError with notEffectivePolicyLiveData, the same holder the policy
 * fetch fills.
 */
package com.alberio.component.mine.viewmodel

fun MineViewModel.onDoGetNotEffectivePolicyError(e: Throwable) {
    handleError(notEffectivePolicyLiveData, e)
}
