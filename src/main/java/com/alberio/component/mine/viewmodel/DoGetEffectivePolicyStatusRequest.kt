/*
 * Fetches the effective-policy status list with only a timestamp in seconds as the query, appends
 * a sign derived from that map, and sets the awaited List<Any> into effectivePolicyStatusLiveData.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import rxhttp.toResponse

/**
 * 获取生效保单状态列表请求
 */
internal suspend fun MineViewModel.doGetEffectivePolicyStatusRequest() {
    val map = LinkedHashMap<String, String>()
    // ts is the only key, so the sign changes only from one second to the next.
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // the signature covers every query parameter, including the timestamp
    RxHttpUtil.get("/api/policy/life/effective-status")
        .addAllQuery(map)
        .addQuery("sign", MediaSessionCompat.K0(map))
        .toResponse<List<Any>>()
        .await()
        .also {
            effectivePolicyStatusLiveData.value = it
        }
}
