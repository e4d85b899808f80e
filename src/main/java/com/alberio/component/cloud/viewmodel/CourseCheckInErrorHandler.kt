/*
 * Routes check-in failures into the check-in result holder.
 */
package com.alberio.component.cloud.viewmodel

/**
 * 打卡
 */
internal class CourseCheckInErrorHandler(private val viewModel: CloudCourseViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // handleError gets the holder that successful check-ins post to.
        viewModel.handleError(viewModel.clockInResultLiveData, error)
    }

}
