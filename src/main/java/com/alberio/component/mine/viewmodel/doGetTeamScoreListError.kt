/*
 * Sends a team score list failure to handleError with teamScoreListLiveData.
 */
package com.alberio.component.mine.viewmodel

/**
 * 团队情况-积分列表
 */
internal fun MineViewModel.doGetTeamScoreListError(it: Throwable) {
    handleError(teamScoreListLiveData, it)
}
