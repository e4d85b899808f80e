/*
 * Routes any error from the plan-deletion call to the view model's shared error handling.
 */
package com.alberio.component.mine.viewmodel

/**
 * Targets deletePlanResultLiveData.
 */
class DeletePlanErrorHandler(val viewModel: MineViewModel) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        viewModel.handleError(viewModel.deletePlanResultLiveData, e)
    }
}
