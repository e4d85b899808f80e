/*
 * Suspending MineViewModel extension that queries /api/get-team-plan-list. It merges the plan
 * dates, the status, a seconds timestamp and optional user ids into one ordered map, sends that
 * map with a sign value from MediaSessionCompat.K0, and passes only the list from the
 * CommonRespModel response to teamPlanListLiveData.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils

import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.utils.RxHttpUtil

import rxhttp.toResponse

/**
 * 查询 - 计划列表
 */
internal suspend fun MineViewModel.requestTeamPlanList(userIds: String, status: Int, planDateStart: String, planDateEnd: String) {
    val repository = repository
    // mutableMapOf keeps insertion order, so the merged map reads plan_date_end, plan_date_start,
    // status, ts, then user_ids.
    val requestParam = mutableMapOf<String, String>()
    requestParam["plan_date_end"] = planDateEnd
    requestParam["plan_date_start"] = planDateStart
    requestParam["status"] = status.toString()
    val requestParamTimeStamp = mutableMapOf<String, String>()
    requestParamTimeStamp["ts"] = (System.currentTimeMillis() / 1000).toString()
    val userIdParam = mutableMapOf<String, String>()
    // An empty userIds string leaves user_ids out of both the query and the K0 input.
    if (!TextUtils.isEmpty(userIds)) {
        userIdParam["user_ids"] = userIds
    }
    val totalParam = linkedMapOf<String, String>()
    // The three maps use distinct keys, so putAll never overwrites an entry.
    totalParam.putAll(requestParam)
    totalParam.putAll(requestParamTimeStamp)
    totalParam.putAll(userIdParam)
    val request =
        RxHttpUtil.getApiHttp("/api/get-team-plan-list").addAllQuery(totalParam).addQuery("sign", MediaSessionCompat.K0(totalParam)).toResponse<CommonRespModel>()
    val result = request.await()
    // Only the list field goes on, and the rest of the response is dropped; if result is null,
    // null is passed.
    teamPlanListLiveData.j(result?.list)
}
