/*
 * Passes a Throwable from the knowledge category call to viewModel.showError with
 * knowledgeCategoryLiveData.
 */
package com.alberio.component.cloud.viewmodel

class KnowledgeCategoryErrorHandler (
    private val viewModel: CloudCourseViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.showError(viewModel.knowledgeCategoryLiveData,error)
    }
}
