/*
 * Hands every error to the view model's handleError, paired with studyHistoryLiveData.
 */
package com.alberio.component.cloud.viewmodel

class StudyHistoryErrorHandler(
        private val viewModel: CloudCourseViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.studyHistoryLiveData, error)
    }

}
