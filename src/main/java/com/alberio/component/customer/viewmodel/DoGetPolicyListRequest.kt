/*
 * Fetches one customer's policies with a signed GET, where the sign is sha256_HMAC_Map over
 * customer_id and ts, and publishes the response's list to policyListLiveData.
 */
package com.alberio.component.customer.viewmodel


import com.alberio.common.model.CommonRespModel
import com.alberio.common.model.PolicyModel
import com.alberio.common.network.utils.RxHttpUtil

import com.alberio.common.utils.sha256_HMAC_Map
import java.util.LinkedHashMap

import rxhttp.toResponse

/**
 * 类目: 获取保单列表
 */
suspend fun CustomerViewModel.doGetPolicyListRequest(customerId: String) {
    val map = LinkedHashMap<String, String>()
    map["customer_id"] = customerId
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    val http = RxHttpUtil.get("/api/customer/policy-list")
    http.addAllQuery(map)
    // 按全部参数计算签名
    http.addQuery("sign", sha256_HMAC_Map(map))
    http.toResponse<CommonRespModel<PolicyModel>>().await().let {
        // Only the list part of CommonRespModel is kept; the response's other fields are dropped.
        policyListLiveData.value = it.list
    }
}
