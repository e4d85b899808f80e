/*
 * Suspending MineViewModel extension that queries /api/get-team-plan-info with only a seconds
 * timestamp plus a sign value from MediaSessionCompat.K0, then awaits a TeamTotalPlanModel and
 * passes it to teamTotalPlanLiveData.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.TeamTotalPlanModel

import rxhttp.toResponse

/**
 * 查询 - 团队计划
 */
internal suspend fun MineViewModel.requestTeamPlan() {
    val repository = repository
    val requestParam = linkedMapOf<String, String>()
    requestParam["ts"] = (System.currentTimeMillis() / 1000).toString()
    val request =
        RxHttpUtil.getApiHttp("/api/get-team-plan-info").addAllQuery(requestParam).addQuery("sign", MediaSessionCompat.K0(requestParam)).toResponse<TeamTotalPlanModel>()
    // Exceptions from await are not caught here and reach the caller.
    val result = request.await()
    teamTotalPlanLiveData.j(result)
}
