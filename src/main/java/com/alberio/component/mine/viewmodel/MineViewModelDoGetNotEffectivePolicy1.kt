/*
 * Fetches one page of not-effective life policies, filtered by status, policy id and creation
 * range, through a signed GET request, then passes the parsed response to handleSuccess with
 * notEffectivePolicyLiveData.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.PolicyListRespModel
import rxhttp.toResponse

suspend fun MineViewModel.doGetNotEffectivePolicy(status: Int, policyId: String, createdStart: String, createdEnd: String, page: Int, pageSize: Int) {
    val map = linkedMapOf("created_at" to createdStart, "created_end" to createdEnd)
    map["page"] = page.toString()
    map["page_size"] = pageSize.toString()
    map["policy_id"] = policyId
    map["status"] = status.toString()
    // This is in whole seconds, so 1234567 ms becomes "1234". The keys go in alphabetically, and
    // the linked map keeps that order for both the query and the signature input.
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // The query is signed with a hash computed over the same parameters
    val model = RxHttpUtil.get("/api/policy/life/not-effective")
        .addAllQuery(map)
        .addQuery("sign", MediaSessionCompat.I0(map))
        .toResponse<PolicyListRespModel>()
        .await()
    handleSuccess(notEffectivePolicyLiveData, model)
}
