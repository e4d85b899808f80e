/*
 * Builds the parameters for a customer return visit plan, signs them and POSTs them as JSON, then
 * publishes the parsed AddVisitPlanResultModel on addPlanLiveData.
 */
package com.alberio.component.customer.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.customer.model.AddVisitPlanResultModel

import rxhttp.toResponse

class DoAddReturnPlanCoroutine(
    private val viewModel: CustomerViewModel,
    private val customerId: String,
    private val date: String,
    private val timeStart: String,
    private val timeEnd: String,
    private val type: Int,
    private val identify: String
) {
    suspend operator fun invoke() {
        // A LinkedHashMap keeps insertion order, and the keys are inserted alphabetically, so K0
        // and the body see the order toSortedMap would give; type stays an Int while ts is whole
        // seconds as a string.
        val addReturnPlanMap = linkedMapOf<String,Any>(
            "customer_id" to customerId,
            "date" to date,
            "identify" to identify,
            "time_end" to timeEnd,
            "time_start" to timeStart,
            "ts" to (System.currentTimeMillis()/1000).toString(),
            "type" to type)

        // "sign" is the SHA-256 HMAC of the parameter map
        val result = RxHttpUtil.postJson("/api/customer/return")
            .addAll(addReturnPlanMap)
            .add("sign", MediaSessionCompat.K0(addReturnPlanMap))
            .toResponse<AddVisitPlanResultModel>().await()
        viewModel.addPlanLiveData.value = result
    }
}
