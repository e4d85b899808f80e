/*
 * Fetches one page of effective life policies filtered by status, policy id and a created_at to
 * created_end range, adds a sign from MediaSessionCompat.I0 over the parameters, and posts the
 * parsed response to policyListLiveData.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.repository.EffectivePolicyResponseParser
import rxhttp.toParser

internal suspend fun MineViewModel.fetchEffectivePolicy(
    status: Int,
    policyId: String,
    createdAt: String,
    createdEnd: String,
    page: Int,
    pageSize: Int
) {
    val mineRepository = repository
    // Keys are inserted alphabetically and the LinkedHashMap keeps that order; numbers go in as
    // strings, e.g. page 2 and pageSize 20 become "2" and "20".
    val params = linkedMapOf("created_at" to createdAt, "created_end" to createdEnd)
        .also { it["page"] = page.toString() }
        .also { it["page_size"] = pageSize.toString() }
        .also { it["policy_id"] = policyId }
        .also { it["status"] = status.toString() }
        .also { it["ts"] = (System.currentTimeMillis() / 1000).toString() }
    val request = RxHttpUtil.get("/api/policy/life/effective").apply {
        param.apply {
            addAllQuery(params)
            addQuery("sign", MediaSessionCompat.I0(params))
        }
    }
    // A failure thrown by await skips postSuccess, so the caller receives the exception instead.
    val bean = request.toParser(EffectivePolicyResponseParser()).await()
    postSuccess(policyListLiveData, bean)
}
