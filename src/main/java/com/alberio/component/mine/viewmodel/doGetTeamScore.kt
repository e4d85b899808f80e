/*
 * Fetches the team score totals through a timestamp-signed GET and publishes the
 * TeamScoreDataModel on teamScoreTotalLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.TeamScoreDataModel
import rxhttp.toResponse

/**
 * 团队情况-积分总量
 */
internal suspend fun MineViewModel.doGetTeamScore() {
    val params = LinkedHashMap<String, String>()
    params["ts"] = (System.currentTimeMillis() / 1000).toString()
    // The signature covers params only, so every signed key must be added before this call.
    val respModel = RxHttpUtil.get("/api/get-team-score-info")
        .addAllQuery(params)
        .addQuery("sign", sha256_HMAC_Map(params))
        .toResponse<TeamScoreDataModel>()
        .await()
    teamScoreTotalLiveData.value = respModel
}
