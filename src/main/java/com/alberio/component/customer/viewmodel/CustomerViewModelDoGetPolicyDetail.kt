/*
 * Fetches a policy's details through a signed GET and stores the parsed response in
 * policyDetailLiveData; if await throws, that LiveData is left unchanged.
 */
package com.alberio.component.customer.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.customer.repository.CustomerRepositoryDoGetPolicyDetailResponse
import rxhttp.toParser

suspend fun CustomerViewModel.fetchPolicyDetail(policyId: String?) {
    // A null policyId is sent as an empty id, and ts is in whole seconds, so 1234567 ms gives
    // "1234".
    val param = mapOf(
        "id" to (policyId ?: ""),
        "ts" to (System.currentTimeMillis() / 1000).toString()
    )
    val http = RxHttpUtil.get("/api/policy/life/detail")
    http.addAllQuery(param)
    // signature over the query parameters
    val sign = MediaSessionCompat.I0(param)
    http.addQuery("sign", sign)
    http.toParser(CustomerRepositoryDoGetPolicyDetailResponse())
        .await()
        .also {
            policyDetailLiveData.value = it
        }
}
