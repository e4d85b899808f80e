/*
 * Fetches the statuses of policies that are not yet in effect with a signed query that carries
 * only a timestamp, and publishes them to notEffectivePolicyStatusLiveData. On failure,
 * notEffectivePolicyStatusRequest shows a toast and sets stateLiveData to ERROR.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.PolicyStatusModel
import com.hjq.toast.ToastUtils
import rxhttp.toResponse

suspend fun MineViewModel.requestNotEffectivePolicyStatus() {
    // ts is the only signed value here, so the query changes only once per second between calls.
    val map = mutableMapOf<String, String>().apply {
        // Timestamp in seconds
        put("ts", (System.currentTimeMillis() / 1000).toString())
    }
    val addAllQuery = RxHttpUtil
        .get("/api/policy/life/not-effective-status")
    addAllQuery.addAllQuery(map)
    // Signature over all query parameters
    addAllQuery.addQuery(
        "sign", MediaSessionCompat.K0(map)
    )
    // The body is parsed as a mutable list of PolicyStatusModel; a failed request throws here and
    // leaves the LiveData as it was.
    val policyListModel = addAllQuery.toResponse<MutableList<PolicyStatusModel>>()
        .await()
    notEffectivePolicyStatusLiveData.value = policyListModel
}

/**
 * Shows the error and switches the page to the error state.
 */
val MineViewModel.notEffectivePolicyStatusRequest: (Throwable) -> Unit
    get() = {
        ToastUtils.show(MediaSessionCompat.S(it))
        stateLiveData.value = State(StateType.ERROR)
    }
