/*
 * Sends a paged query for effective policies, filtered by status, policy id and a creation range.
 * It passes the parameter map to sha256_HMAC_Map for the sign value and stores the awaited
 * PolicyListRespModel in policyListLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.PolicyListRespModel
import rxhttp.toResponse

/**
 * 获取生效保单列表请求
 */
internal suspend fun MineViewModel.doGetEffectivePolicyRequest(
    status: Int,
    policyId: String,
    createdAt: String,
    createdEnd: String,
    page: Int,
    pageSize: Int
) {
    // LinkedHashMap keeps insertion order, so the keys reach both addAllQuery and the signing call
    // in the alphabetical order written below.
    val map = LinkedHashMap<String, String>()
    map["created_at"] = createdAt
    map["created_end"] = createdEnd
    map["page"] = page.toString()
    map["page_size"] = pageSize.toString()
    map["policy_id"] = policyId
    map["status"] = status.toString()
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // the signature covers every query parameter, including the timestamp
    RxHttpUtil.get("/api/policy/life/effective")
        .addAllQuery(map)
        .addQuery("sign", sha256_HMAC_Map(map))
        .toResponse<PolicyListRespModel>()
        .await()
        .also {
            policyListLiveData.value = it
        }
}
