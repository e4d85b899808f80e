/*
 * Sends a DELETE to /api/customer/normal-base, the path the add request posts to, with
 * customer_id, ts and an HMAC-SHA256 "sign". The untyped response is written to
 * deleteCustomerLiveData.
 */
package com.alberio.component.customer.viewmodel


import com.alberio.common.network.utils.RxHttpUtil

import com.alberio.common.utils.sha256_HMAC_Map
import rxhttp.toResponse

class DeleteCustomerRequest(
    private val viewModel: CustomerViewModel,
    private val customerId: String
) {
    suspend fun run() {
        val parameter = linkedMapOf("customer_id" to customerId)
            .also {
                // Whole seconds, e.g. 1712345678500 ms gives "1712345678", set before the map is
                // signed.
                val ts = (System.currentTimeMillis() / 1000).toString()
                it["ts"] = ts
            }

        // "sign" is the HMAC-SHA256 signature of the parameters
        val result = RxHttpUtil.delete("/api/customer/normal-base")
            .addAll(parameter)
            .add("sign", sha256_HMAC_Map(parameter))
            .toResponse<Any>()
            .await()

        viewModel.deleteCustomerLiveData.value = result
    }
}
