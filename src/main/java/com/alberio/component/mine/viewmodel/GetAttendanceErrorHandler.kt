/*
 * Routes any error from the attendance fetch to the view model's shared error handling.
 */
package com.alberio.component.mine.viewmodel

/**
 * Targets attendanceManageModelLiveData.
 */
class GetAttendanceErrorHandler(val viewModel: MineViewModel) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        viewModel.handleError(viewModel.attendanceManageModelLiveData, e)
    }
}
