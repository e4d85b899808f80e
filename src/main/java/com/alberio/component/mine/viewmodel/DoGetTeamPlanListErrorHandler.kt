/*
 * Forwards any Throwable to viewModel.handleError together with teamPlanListLiveData.
 */
package com.alberio.component.mine.viewmodel

import kotlin.Unit

internal class DoGetTeamPlanListErrorHandler(private val viewModel: MineViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.handleError(viewModel.teamPlanListLiveData, e)
    }
}
