/*
 * Sends a team score total failure to handleError with teamScoreTotalLiveData.
 */
package com.alberio.component.mine.viewmodel

/**
 * 团队情况-积分总量
 */
internal fun MineViewModel.doGetTeamScoreError(it: Throwable) {
    handleError(teamScoreTotalLiveData, it)
}
