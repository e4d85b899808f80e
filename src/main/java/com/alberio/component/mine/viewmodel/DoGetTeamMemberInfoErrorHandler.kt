/*
 * Forwards any Throwable to viewModel.handleError together with teamMemberInfoLiveData.
 */
package com.alberio.component.mine.viewmodel

import kotlin.Unit

internal class DoGetTeamMemberInfoErrorHandler(private val viewModel: MineViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.handleError(viewModel.teamMemberInfoLiveData, e)
    }
}
