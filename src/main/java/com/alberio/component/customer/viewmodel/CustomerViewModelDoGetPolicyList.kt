/*
 * Fetches a customer's policy list through a signed GET and publishes only the response's list to
 * policyListLiveData; an exception from await skips that update.
 */
package com.alberio.component.customer.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.customer.repository.CustomerRepositoryDoGetPolicyListResponse
import rxhttp.toParser

suspend fun CustomerViewModel.fetchPolicyList(customerId: String) {
    // The map holds customer_id then ts, and ts is in whole seconds, so 5999 ms gives "5".
    val param = mapOf(
        "customer_id" to customerId,
        "ts" to (System.currentTimeMillis() / 1000).toString()
    )
    val http = RxHttpUtil.get("/api/customer/policy-list")
    http.addAllQuery(param)
    // signature over the query parameters
    val sign = MediaSessionCompat.I0(param)
    http.addQuery("sign", sign)
    http.toParser(CustomerRepositoryDoGetPolicyListResponse())
        .await()
        .also {
            policyListLiveData.value = it.list
        }
}
