package com.alberio.component.customer.viewmodel


import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.customer.model.CustomerRespModel

import java.util.LinkedHashMap

import rxhttp.toResponse

/**
 * 类目: 获取普通客户列表
 */
suspend fun CustomerViewModel.doGetNormalCustomersRequest(
    birthdayStart: String,
    birthdayEnd: String,
    visitStart: String,
    visitEnd: String,
    hasOrder: Int,
    hasPlan: Int
) {
    // Keys go in ascending alphabetical order, which LinkedHashMap keeps for both addAllQuery and
    // sha256_HMAC_Map; put new keys in sorted place.
    val map = LinkedHashMap<String, String>()
    map["birthday_end"] = birthdayEnd
    map["birthday_start"] = birthdayStart
    // 小于 0 时不传该参数
    if (hasOrder >= 0) {
        // Zero counts as set, e.g. 0 is sent as "0".
        map["has_order"] = hasOrder.toString()
    }
    if (hasPlan >= 0) {
        map["has_plan"] = hasPlan.toString()
    }
    // Whole seconds, truncated: 1,234,567 ms gives "1234".
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    map["visit_end"] = visitEnd
    map["visit_start"] = visitStart
    val http = RxHttpUtil.get("/api/customer/normal")
    http.addAllQuery(map)
    // 按全部参数计算签名
    http.addQuery("sign", sha256_HMAC_Map(map))
    http.toResponse<CustomerRespModel>().await().let {
        normalCustomerLiveData.value = it
    }
}
