package com.alberio.component.customer.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.toResponse

suspend fun CustomerViewModel.deleteReturnPlan(returnId: String) {
    val map = LinkedHashMap<String, Any>()
    map["return_id"] = returnId
    // Whole seconds, truncated by integer division: 12345678 ms gives "12345".
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // All signed keys must be in map before the sha256_HMAC_Map call. sign itself is added afterward and is not
    // part of its input.
    val http = RxHttpUtil.delete("/api/customer/return")
    (http.param as JsonParam).addAll(map)
    // request signature over all parameters (sha256 HMAC)
    val sign = sha256_HMAC_Map(map)
    (http.param as JsonParam).add("sign", sign)
    val result = http.toResponse<Any>().await()
    deletePlanLiveData.value = result
}
