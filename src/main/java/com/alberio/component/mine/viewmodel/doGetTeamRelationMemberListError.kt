/*
 * Sends a member-detail failure to handleError with teamRelationMembersLiveData.
 */
package com.alberio.component.mine.viewmodel

/**
 * 团队关系列表-成员详情（包括手机号和名字）
 */
internal fun MineViewModel.doGetTeamRelationMemberListError(it: Throwable) {
    handleError(teamRelationMembersLiveData, it)
}
