/*
 * Fetches the list of not-effective policy statuses with a GET whose only signed parameter is the
 * timestamp, then hands the parsed list to postSuccess with notEffectivePolicyStatusLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.PolicyStatusModel
import rxhttp.toResponse

suspend fun MineViewModel.doGetNotEffectivePolicyStatus() {
    val map = LinkedHashMap<String, String>()
    // Unix time in whole seconds, so 1234567 ms gives "1234".
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // The query is signed with a hash computed over the same parameters
    val list = RxHttpUtil.get("/api/policy/life/not-effective-status")
        .addAllQuery(map)
        .addQuery("sign", sha256_HMAC_Map(map))
        .toResponse<MutableList<PolicyStatusModel>>()
        .await()
    postSuccess(notEffectivePolicyStatusLiveData, list)
}
