/*
 * Posts a customer–product link to /api/customer/provide with an HMAC-SHA256 "sign" and stores the
 * untyped response in addProductResultLiveData. The parameters are collected, stamped with ts and
 * sorted before they are sent and signed.
 */
package com.alberio.component.customer.viewmodel


import com.alberio.common.network.utils.RxHttpUtil

import com.alberio.common.utils.sha256_HMAC_Map
import rxhttp.toResponse

class AddProductRequest(
    private val viewModel: CustomerViewModel,
    private val customerId: String,
    private val productId: String,
    private val productCode: String,
    private val productName: String
) {
    suspend fun run() {
        val map = linkedMapOf(
            "customer_id" to customerId,
            "product_code" to productCode,
        )
        map["product_id"] = productId
        map["product_name"] = productName

        val ts = (System.currentTimeMillis() / 1000).toString()
        map["ts"] = ts
        // toSortedMap orders the keys as customer_id, product_code, product_id, product_name, ts.
        // The same sorted map is both sent and signed.
        val parameter = map.toSortedMap()
        // "sign" is the HMAC-SHA256 signature of the parameters
        val result = RxHttpUtil
            .postJson("/api/customer/provide")
            .addAll(parameter)
            .add("sign", sha256_HMAC_Map(parameter))
            .toResponse<Any>()
            .await()

        viewModel.addProductResultLiveData.value = result
    }
}
