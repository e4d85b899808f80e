package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.order.PolicyNoticeInfoModel
import rxhttp.toResponse

/**
 * A null orderId is still sent, as an empty order_id value.
 */
internal suspend fun MineViewModel.doGetPolicyNoticeInfoRequest(orderId: String?) {
    val map = LinkedHashMap<String, String>()
    map["order_id"] = orderId ?: ""
    // Timestamp in seconds; the query is signed over all parameters
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // Every key must be in map before sha256_HMAC_Map(map) runs; sign itself stays outside map.
    val http = RxHttpUtil.get("/api/policy/life/instructions")
        .addAllQuery(map)
        .addQuery("sign", sha256_HMAC_Map(map))
    val response = http.toResponse<PolicyNoticeInfoModel>().await()
    // Assigning value directly needs the main thread.
    policyNoticeInfoModelLiveData.value = response
}
