/*
 * Sends a customer's product id, code and name as a signed JSON POST to the provide endpoint and
 * publishes the parsed reply on addProductResultLiveData.
 */
package com.alberio.component.customer.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.common.network.utils.RxHttpUtil

import rxhttp.toResponse

class DoAddProductCoroutine(
    private val viewModel: CustomerViewModel,
    private val customerId : String,
    private val productId: String,
    private val productCode :String,
    private val productName : String
){
    suspend operator fun invoke() {
        // toSortedMap fixes alphabetical key order for both the K0 call and the request fields; ts
        // is whole seconds, e.g. 5999 ms gives "5".
        val addProductReqParamMap = mapOf(
            "customer_id" to customerId,
            "product_code"  to productCode ,
            "product_id" to productId ,
            "product_name" to productName ,
            "ts" to (System.currentTimeMillis()/1000).toString())
            .toSortedMap()

        // "sign" is the SHA-256 HMAC of the parameter map
        val result = RxHttpUtil.postJson("/api/customer/provide")
            .addAll(addProductReqParamMap)
            .add("sign", MediaSessionCompat.K0(addProductReqParamMap))
            .toResponse<Any>().await()
        // Reached only if await returns; a failed request throws out of invoke and leaves this
        // value unchanged.
        viewModel.addProductResultLiveData.value = result
    }


}
