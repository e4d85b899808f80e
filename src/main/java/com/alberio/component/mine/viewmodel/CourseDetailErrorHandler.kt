/*
 * Error callback that passes any failure to MineViewModel.handleError with courseDetailLiveData,
 * the LiveData that fetchCourseDetail updates.
 */
package com.alberio.component.mine.viewmodel

internal class CourseDetailErrorHandler(private val viewModel: MineViewModel) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.handleError(viewModel.courseDetailLiveData, e)
    }
}
