/*
 * Error callback that forwards any Throwable, together with the view model's newsDetailLiveData,
 * to that view model's handleError.
 */
package com.alberio.component.cloud.viewmodel

class NewsDetailErrorHandler(
        private val viewModel: CloudCourseViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.handleError(
                viewModel.newsDetailLiveData,
                error
        )
    }

}
