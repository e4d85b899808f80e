/*
 * Passes each failure and newsModelLiveData to the held view model's handleError.
 */
package com.alberio.component.cloud.viewmodel

class NewsListErrorHandler(
        private val viewModel: CloudCourseViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.handleError(viewModel.newsModelLiveData, error)
    }

}
