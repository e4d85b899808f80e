/*
 * Passes a Throwable from the daily lesson call to viewModel.handleError with dailyLessonLiveData.
 */
package com.alberio.component.cloud.viewmodel

class DailyLessonErrorHandler (
    private val viewModel: CloudCourseViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.dailyLessonLiveData,error)
    }
}
