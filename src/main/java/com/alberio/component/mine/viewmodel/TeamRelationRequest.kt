/*
 * Suspending MineViewModel extension that queries /api/get-team-relation-list with only a seconds
 * timestamp plus a sign value from MediaSessionCompat.K0, then awaits a TeamRelationRespModel and
 * passes it to teamRelationRespModelLiveData.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.TeamRelationRespModel

import rxhttp.toResponse

/**
 * 查询 - 团队信息
 */
internal suspend fun MineViewModel.requestTeamRelation() {
    val repository = repository
    val requestParam = linkedMapOf<String, String>()
    // The timestamp is in seconds: 12,345,678 ms becomes "12345".
    requestParam["ts"] = (System.currentTimeMillis() / 1000).toString()
    val request =
        RxHttpUtil.getApiHttp("/api/get-team-relation-list").addAllQuery(requestParam).addQuery("sign", MediaSessionCompat.K0(requestParam)).toResponse<TeamRelationRespModel>()
    // Exceptions from await are not caught here and reach the caller.
    val result = request.await()
    teamRelationRespModelLiveData.j(result)
}
