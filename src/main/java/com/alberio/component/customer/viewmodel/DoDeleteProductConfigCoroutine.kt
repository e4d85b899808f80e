package com.alberio.component.customer.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.common.network.utils.RxHttpUtil

import rxhttp.toResponse

class DoDeleteProductConfigCoroutine(
    private val viewModel: CustomerViewModel,
    private val provideId : String
){
    suspend operator fun invoke() {
        // toSortedMap fixes the key order K0 sees. "sign" is added after, outside this map.
        val deleteProductParamMap = mapOf(
            "provide_id" to provideId,
            "ts" to (System.currentTimeMillis()/1000).toString())
            .toSortedMap()

        // "sign" is the SHA-256 HMAC of the parameter map
        val result = RxHttpUtil.delete("/api/customer/provide")
            .addAll(deleteProductParamMap)
            .add("sign", MediaSessionCompat.K0(deleteProductParamMap))
            .toResponse<Any>().await()
        // Set only when await returns without throwing.
        viewModel.deleteProductResultLiveData.value = result
    }

}
