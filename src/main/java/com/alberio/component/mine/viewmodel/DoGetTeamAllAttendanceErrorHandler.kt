/*
 * Forwards any Throwable to viewModel.handleError together with teamAllAttendanceLiveData.
 */
package com.alberio.component.mine.viewmodel

import kotlin.Unit

internal class DoGetTeamAllAttendanceErrorHandler(private val viewModel: MineViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.handleError(viewModel.teamAllAttendanceLiveData, e)
    }
}
