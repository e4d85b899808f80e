package com.alberio.component.mine.viewmodel


import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.TeamAllAttendanceRespModel

import rxhttp.toResponse

/**
 * 团队签到列表
 */
suspend fun MineViewModel.doGetTeamAllAttendance(status: Int,
                                                 signDateStart: String,
                                                 signDateEnd: String) {
    // linkedMapOf keeps insertion order, so the query and the map passed to sha256_HMAC_Map list entries alike.
    val map = linkedMapOf("sign_date_end" to signDateEnd,
            "sign_date_start" to signDateStart)
    map["status"] = status.toString()
    // Seconds since epoch, e.g. 12_345_678 ms / 1000 = "12345". Every parameter must be in map
    // before sha256_HMAC_Map gets it.
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // 请求参数签名
    RxHttpUtil.get("/api/get-sign-management-list")
            .addAllQuery(map)
            .addQuery("sign", sha256_HMAC_Map(map))
            .toResponse<TeamAllAttendanceRespModel>()
            .await()
            .also {
                teamAllAttendanceLiveData.setValue(it)
            }
}
