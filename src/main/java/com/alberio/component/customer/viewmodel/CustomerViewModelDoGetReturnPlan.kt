/*
 * Fetches a customer's return plan through a GET signed with sha256_HMAC_Map and stores the whole
 * parsed response in returnPlanLiveData.
 */
package com.alberio.component.customer.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.customer.repository.CustomerRepositoryDoGetReturnPlanResponse
import rxhttp.toParser

suspend fun CustomerViewModel.fetchReturnPlan(customerId: String) {
    // mapOf keeps insertion order, so customer_id comes before ts in both the query and the
    // unsorted map that is signed.
    val param = mapOf(
        "customer_id" to customerId,
        "ts" to (System.currentTimeMillis() / 1000).toString()
    )
    val http = RxHttpUtil.get("/api/customer/return")
    http.addAllQuery(param)
    // signature over the query parameters
    val sign = sha256_HMAC_Map(param)
    http.addQuery("sign", sign)
    http.toParser(CustomerRepositoryDoGetReturnPlanResponse())
        .await()
        .also {
            returnPlanLiveData.value = it
        }
}
