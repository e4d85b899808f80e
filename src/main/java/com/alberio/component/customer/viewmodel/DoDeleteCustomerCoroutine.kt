/*
 * Deletes a customer by id through a signed DELETE to the normal-base endpoint and publishes the
 * reply on deleteCustomerLiveData.
 */
package com.alberio.component.customer.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.common.network.utils.RxHttpUtil

import rxhttp.toResponse

class DoDeleteCustomerCoroutine(
    private val viewModel: CustomerViewModel,
    private val customerId : String
){
    suspend operator fun invoke() {
        // Both keys are inserted in alphabetical order, which the LinkedHashMap keeps for K0 and
        // the request; ts is seconds since the epoch, as a string.
        val deleteCustomerParamMap = linkedMapOf(
            "customer_id" to customerId,
            "ts" to (System.currentTimeMillis()/1000).toString())
        // "sign" is the SHA-256 HMAC of the parameter map
        val result = RxHttpUtil.delete("/api/customer/normal-base")
            .addAll(deleteCustomerParamMap)
            .add("sign", MediaSessionCompat.K0(deleteCustomerParamMap))
            .toResponse<Any>().await()
        viewModel.deleteCustomerLiveData.value = result
    }

}
