/*
 * Suspending fetch from /api/commission. It stamps the caller's parameters with a timestamp,
 * copies them in key order, signs that ordered copy with MediaSessionCompat.I0 and posts the
 * parsed CommissionRespModel to commissionLiveData.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.CommissionRespModel
import rxhttp.toResponse

suspend fun MineViewModel.fetchCommissionList(params: MutableMap<String, String>) {
    // This writes ts into the caller's own map, so the caller still sees it after the call.
    params["ts"] = (System.currentTimeMillis() / 1000).toString()
    // Query parameters are put in key order before the request is signed
    val mapToSort = params.toMap().entries
        .sortedBy { it.key }
        .associate { it.key to it.value }
    // For example, params {b=2, a=1} are sent in the order a, b, ts, and the sign is then added
    // after them.
    val model = RxHttpUtil.get("/api/commission")
        .addAllQuery(mapToSort)
        .addQuery("sign", MediaSessionCompat.I0(mapToSort))
        .toResponse<CommissionRespModel>()
        .await()
    postSuccess(commissionLiveData, model)
}
