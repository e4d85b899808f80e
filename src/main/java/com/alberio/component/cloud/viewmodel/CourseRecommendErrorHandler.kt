/*
 * Passes a Throwable from the course recommendation call to viewModel.handleError with
 * courseRecommendLiveData.
 */
package com.alberio.component.cloud.viewmodel

class CourseRecommendErrorHandler (
    private val viewModel: CloudCourseViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.courseRecommendLiveData, error)
    }
}
