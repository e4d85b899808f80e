/*
 * Passes a failure to handleError with planListLiveData, the same holder the proposal fetch fills.
 */
package com.alberio.component.mine.viewmodel

fun MineViewModel.onDoGetPlanListError(e: Throwable) {
    handleError(planListLiveData, e)
}
