package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.model.ProductFilterModel
import com.alberio.common.utils.sha256_HMAC_Map
import rxhttp.toResponse

internal suspend fun MineViewModel.doGetProductFilterRequest() {
    val map = LinkedHashMap<String, String>()
    // Timestamp in seconds; the query is signed over all parameters
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // Only ts goes into map, so ts is the only input to sha256_HMAC_Map.
    val http = RxHttpUtil.get("/api/product/filter")
        .addAllQuery(map)
        .addQuery("sign", sha256_HMAC_Map(map))
    val response = http.toResponse<List<ProductFilterModel>>().await()
    // The list is assigned directly, which needs the main thread.
    productFilterLiveData.value = response
}
