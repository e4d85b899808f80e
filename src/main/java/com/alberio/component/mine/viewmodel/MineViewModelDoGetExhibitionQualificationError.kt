/*
 * Passes a failed exhibition qualification request to handleError for
 * exhibitionQualifyModelLiveData.
 */
package com.alberio.component.mine.viewmodel

fun MineViewModel.onDoGetExhibitionQualificationError(it: Throwable) {
    handleError(exhibitionQualifyModelLiveData, it)
}
