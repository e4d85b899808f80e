/*
 * Builds the course-recommendation failure callback, which ignores the error and resets
 * courseRecommendLiveData to null.
 */
package com.alberio.component.home.viewmodel

internal fun HomeViewModel.courseRecommendErrorHandler(): (Throwable) -> Unit = {
    courseRecommendLiveData.value = null
}
