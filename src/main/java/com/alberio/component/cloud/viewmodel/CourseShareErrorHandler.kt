/*
 * Routes course sharing failures into the share result holder.
 */
package com.alberio.component.cloud.viewmodel

/**
 * 分享课程情况
 */
internal class CourseShareErrorHandler(private val viewModel: CloudCourseViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Passes the holder that requestCourseShare posts successful replies to.
        viewModel.handleError(viewModel.courseShareLiveData, error)
    }

}
