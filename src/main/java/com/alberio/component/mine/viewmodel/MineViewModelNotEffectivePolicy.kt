/*
 * Sends a signed GET query for policies that are not yet in effect, filtered by status, policy id,
 * creation range and page, and waits for the parsed result to place it in policyListLiveData. The
 * request property is the matching failure handler: it shows the error text as a toast and sets
 * stateLiveData to ERROR.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.base.base.BaseViewModel
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.PolicyListRespModel
import com.hjq.toast.ToastUtils
import rxhttp.toResponse

suspend fun MineViewModel.requestNotEffectivePolicy(
    policyStatus: Int,
    policyId: String,
    createdAt: String,
    createdEnd: String,
    page: Int,
    pagSize: Int
) {
    // Each filter is stored as a string, including empty ones, and this same map is the only input
    // to the signature, so only keys put here are signed.
    val map = mutableMapOf<String, String>().apply {
        put("created_at", createdAt)
        put("created_end", createdEnd)
        put("page", page.toString())
        put("page_size", pagSize.toString())
        put("policy_id", policyId)
        put("status", policyStatus.toString())
        // Timestamp in seconds
        put("ts", (System.currentTimeMillis() / 1000).toString())
    }
    val addAllQuery = RxHttpUtil.get("/api/policy/life/not-effective")
    // The map's parameters go into the query before sign is added, and sign is computed from the
    // map alone, so it never covers itself; ts must already be in the map by this point.
    addAllQuery.addAllQuery(map)
    // Signature over all query parameters
    addAllQuery.addQuery(
        "sign", sha256_HMAC_Map(map)
    )
    // await suspends until the body is parsed; a network or parse failure is thrown out of this
    // function, leaving policyListLiveData unchanged.
    val policyListModel = addAllQuery.toResponse<PolicyListRespModel>()
        .await()
    // LiveData.value may only be set on the main thread, so the calling coroutine must run there.
    policyListLiveData.value = policyListModel
}

/**
 * Shows the error and switches the page to the error state.
 */
val MineViewModel.request: (Throwable) -> Unit
    get() = {
        ToastUtils.show(BaseViewModel.errorMessage(it))
        stateLiveData.value = State(StateType.ERROR)
    }
