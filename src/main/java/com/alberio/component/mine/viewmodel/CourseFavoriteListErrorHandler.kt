/*
 * Function object that hands each Throwable to the view model's handleError together with
 * courseListLiveData.
 */
package com.alberio.component.mine.viewmodel

internal class CourseFavoriteListErrorHandler(private val viewModel: MineViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(viewModel.courseListLiveData, throwable)
    }
}
