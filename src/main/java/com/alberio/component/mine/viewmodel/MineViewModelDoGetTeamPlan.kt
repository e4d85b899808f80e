/*
 * Fetches the team plan summary with a signed query holding only a timestamp, then stores the
 * result in teamTotalPlanLiveData.
 */
package com.alberio.component.mine.viewmodel


import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.TeamTotalPlanModel

import rxhttp.toResponse

/**
 * 团队计划信息
 */
suspend fun MineViewModel.doGetTeamPlan() {
    // Starts empty, so ts is the only entry passed to sha256_HMAC_Map.
    val map = linkedMapOf<String, String>()
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // 请求参数签名
    RxHttpUtil.get("/api/get-team-plan-info")
            .addAllQuery(map)
            .addQuery("sign", sha256_HMAC_Map(map))
            .toResponse<TeamTotalPlanModel>()
            .await()
            .also {
                // LiveData.setValue must run on the main thread, so the calling coroutine must
                // resume there.
                teamTotalPlanLiveData.setValue(it)
            }
}
