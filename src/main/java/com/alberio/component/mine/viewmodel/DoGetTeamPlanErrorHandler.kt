/*
 * Forwards any Throwable to viewModel.handleError together with teamTotalPlanLiveData.
 */
package com.alberio.component.mine.viewmodel

import kotlin.Unit

internal class DoGetTeamPlanErrorHandler(private val viewModel: MineViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.handleError(viewModel.teamTotalPlanLiveData, e)
    }
}
