/*
 * Fetches the team relation list through a timestamp-signed GET and publishes the
 * TeamRelationRespModel on teamRelationRespModelLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.TeamRelationRespModel
import rxhttp.toResponse

/**
 * 团队关系列表
 */
internal suspend fun MineViewModel.doGetTeamRelation() {
    val params = LinkedHashMap<String, String>()
    // Seconds, not milliseconds: 1700000000123 ms becomes 1700000000.
    params["ts"] = (System.currentTimeMillis() / 1000).toString()
    val respModel = RxHttpUtil.get("/api/get-team-relation-list")
        .addAllQuery(params)
        .addQuery("sign", sha256_HMAC_Map(params))
        .toResponse<TeamRelationRespModel>()
        .await()
    // Setting value directly needs the coroutine to resume on the main thread.
    teamRelationRespModelLiveData.value = respModel
}
