/*
 * Fetches the caller's effective life policy statuses from a signed GET endpoint and publishes the
 * parsed list through postSuccess into effectivePolicyStatusLiveData, the same LiveData the paired
 * error handler writes to.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.PolicyStatusModel
import rxhttp.toResponse

suspend fun MineViewModel.doGetEffectivePolicyStatus() {
    val params = mutableMapOf<String, String>().apply {
        // Timestamp in whole seconds, truncated: 12345678 ms becomes "12345".
        this["ts"] = (System.currentTimeMillis() / 1000).toString()
    }
    // the "sign" query value is computed over all other query parameters
    val result = RxHttpUtil.get(
        "/api/policy/life/effective-status"
    ).addAllQuery(params).addQuery("sign", sha256_HMAC_Map(params))
        .toResponse<MutableList<PolicyStatusModel>>()
        .await()
    postSuccess(effectivePolicyStatusLiveData, result)
}
