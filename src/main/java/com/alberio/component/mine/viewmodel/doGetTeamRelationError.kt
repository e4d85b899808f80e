/*
 * Sends a team relation failure to handleError with teamRelationRespModelLiveData.
 */
package com.alberio.component.mine.viewmodel

/**
 * 团队关系列表
 */
internal fun MineViewModel.doGetTeamRelationError(it: Throwable) {
    handleError(teamRelationRespModelLiveData, it)
}
