/*
 * Requests one page of team members for userId with a signed query, then stores the parsed
 * response in teamMemberInfoLiveData.
 */
package com.alberio.component.mine.viewmodel


import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.TeamMemberInfoRespModel

import rxhttp.toResponse

/**
 * 团队成员
 */
suspend fun MineViewModel.doGetTeamMemberInfo(userId: String?,
                                              page: Int,
                                              pageSize: Int) {
    // userId is String?, so this map's values are nullable, and the query and the signature get
    // the same entries.
    val map = linkedMapOf("id" to userId)
    map["page"] = page.toString()
    map["page_size"] = pageSize.toString()
    // Whole seconds, e.g. 12_345_678 ms gives "12345". Entries added after sha256_HMAC_Map runs are not passed
    // to it.
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // 请求参数签名
    RxHttpUtil.get("/api/get-team-member-info")
            .addAllQuery(map)
            .addQuery("sign", sha256_HMAC_Map(map))
            .toResponse<TeamMemberInfoRespModel>()
            .await()
            .also {
                // Runs only after await returns, so a request that throws leaves the LiveData
                // unchanged.
                teamMemberInfoLiveData.setValue(it)
            }
}
