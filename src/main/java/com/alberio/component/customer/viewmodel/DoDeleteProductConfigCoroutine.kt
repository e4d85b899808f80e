package com.alberio.component.customer.viewmodel


import com.alberio.common.network.utils.RxHttpUtil

import com.alberio.common.utils.sha256_HMAC_Map
import rxhttp.toResponse

class DoDeleteProductConfigCoroutine(
    private val viewModel: CustomerViewModel,
    private val provideId : String
){
    suspend operator fun invoke() {
        // toSortedMap fixes the key order sha256_HMAC_Map sees. "sign" is added after, outside this map.
        val deleteProductParamMap = mapOf(
            "provide_id" to provideId,
            "ts" to (System.currentTimeMillis()/1000).toString())
            .toSortedMap()

        // "sign" is the SHA-256 HMAC of the parameter map
        val result = RxHttpUtil.delete("/api/customer/provide")
            .addAll(deleteProductParamMap)
            .add("sign", sha256_HMAC_Map(deleteProductParamMap))
            .toResponse<Any>().await()
        // Set only when await returns without throwing.
        viewModel.deleteProductResultLiveData.value = result
    }

}
