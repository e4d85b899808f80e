/*
 * Fetches team plans for a date range and status, optionally narrowed to userIds, signs every
 * query entry, and stores only the response's list in teamPlanListLiveData.
 */
package com.alberio.component.mine.viewmodel

import android.text.TextUtils

import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.utils.RxHttpUtil

import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.TeamPlanModel
import rxhttp.toResponse

/**
 * 团队计划列表
 */
suspend fun MineViewModel.doGetTeamPlanList(userIds: String?,
                                            status: Int,
                                            planDateStart: String,
                                            planDateEnd: String) {
    val map = linkedMapOf("plan_date_end" to planDateEnd,
            "plan_date_start" to planDateStart)
    map["status"] = status.toString()
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // TextUtils.isEmpty is true for both null and "", so user_ids is added only when it has text,
    // which lets the !! below hold.
    if (!TextUtils.isEmpty(userIds)) {
        map["user_ids"] = userIds!!
    }
    // 请求参数签名
    RxHttpUtil.get("/api/get-team-plan-list")
            .addAllQuery(map)
            .addQuery("sign", sha256_HMAC_Map(map))
            .toResponse<CommonRespModel<TeamPlanModel>>()
            .await()
            .also {
                // A null response leaves null in the LiveData rather than an empty list.
                teamPlanListLiveData.setValue(it?.list)
            }
}
