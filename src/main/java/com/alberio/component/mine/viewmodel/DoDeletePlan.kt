/*
 * Sends a signed JSON DELETE for one or more plan ids and publishes the returned string.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import rxhttp.toResponse
import rxhttp.wrapper.param.JsonParam

suspend fun MineViewModel.doDeletePlan(vararg id: String) {
    val map = LinkedHashMap<String, Any>()
    // The whole vararg array is stored under one key, so several ids go in a single request.
    map["id"] = id
    map["ts"] = System.currentTimeMillis() / 1000
    val http = RxHttpUtil.delete("/api/proposal")
    (http.param as JsonParam).addAll(map)
    // signature over all request parameters
    (http.param as JsonParam).add("sign", sha256_HMAC_Map(map))
    // If the call fails, await throws and the LiveData keeps its old value.
    val result = http.toResponse<String>().await()
    deletePlanResultLiveData.setValue(result)
}
