package com.alberio.component.cloud.viewmodel

/**
 * Routes news list failures to handleError with newsModelLiveData.
 */
class NewsListErrorHandler(
        private val viewModel: CloudCourseViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.handleError(viewModel.newsModelLiveData, it)
    }

}
