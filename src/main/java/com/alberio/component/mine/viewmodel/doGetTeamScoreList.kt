/*
 * Fetches the team score list for scoreDate via a signed GET and posts only the wrapped list to
 * teamScoreListLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.TeamPerformanceModel
import rxhttp.toResponse

/**
 * 团队情况-积分列表
 */
internal suspend fun MineViewModel.doGetTeamScoreList(scoreDate: String) {
    val params = LinkedHashMap<String, String>()
    // Here score_date precedes ts, and the LinkedHashMap keeps that order when handed to
    // sha256_HMAC_Map.
    params["score_date"] = scoreDate
    params["ts"] = (System.currentTimeMillis() / 1000).toString()
    val respModel: CommonRespModel<TeamPerformanceModel>? = RxHttpUtil.get("/api/get-team-score-list")
        .addAllQuery(params)
        .addQuery("sign", sha256_HMAC_Map(params))
        .toResponse<CommonRespModel<TeamPerformanceModel>>()
        .await()
    // A null response posts null.
    teamScoreListLiveData.value = respModel?.list
}
