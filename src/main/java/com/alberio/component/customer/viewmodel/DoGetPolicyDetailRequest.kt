package com.alberio.component.customer.viewmodel


import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.customer.model.PolicyDetailModel

import java.util.LinkedHashMap

import rxhttp.toResponse

/**
 * 类目: 获取保单详情信息
 */
suspend fun CustomerViewModel.doGetPolicyDetailRequest(id: String?) {
    val map = LinkedHashMap<String, String>()
    // A null id is still sent, as an empty value, and still goes into sha256_HMAC_Map.
    map["id"] = id ?: ""
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    val http = RxHttpUtil.get("/api/policy/life/detail")
    http.addAllQuery(map)
    // 按全部参数计算签名
    http.addQuery("sign", sha256_HMAC_Map(map))
    // If await throws, nothing is set here.
    http.toResponse<PolicyDetailModel>().await().let {
        policyDetailLiveData.value = it
    }
}
