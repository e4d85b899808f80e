/*
 * Passes a Throwable from the news category call to viewModel.handleError with
 * newsCategoryLiveData.
 */
package com.alberio.component.cloud.viewmodel

class NewsCategoryErrorHandler (
    private val viewModel: CloudCourseViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.newsCategoryLiveData,error)
    }
}
