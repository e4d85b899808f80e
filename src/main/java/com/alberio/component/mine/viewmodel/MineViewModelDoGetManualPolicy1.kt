/*
 * Requests one page from /api/policy/life/manual with a timestamped, signed query and publishes
 * the parsed PolicyListRespModel to policyListLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.PolicyListRespModel
import rxhttp.toResponse

suspend fun MineViewModel.doGetManualPolicy(page:Int,pageSize:Int) {
    val map = linkedMapOf<String, String>()
    map["page"] = page.toString()
    map["page_size"] = pageSize.toString()
    // Timestamp in seconds
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // The sign is computed before it is added, so it covers only the map entries, and a failed
    // await throws before any assignment.
    val list = RxHttpUtil.get("/api/policy/life/manual")
        .addAllQuery(map)
        .addQuery("sign", sha256_HMAC_Map(map))
        .toResponse<PolicyListRespModel>()
        .await()
    policyListLiveData.value = list
}
