/*
 * Queries /api/customer/normal for customers filtered by birthday and visit ranges and by optional
 * order and plan flags, then publishes the response on normalCustomerLiveData. The parameters are
 * collected in one map and passed to MediaSessionCompat.I0, and its result is sent as the sign
 * query entry alongside them.
 */
package com.alberio.component.customer.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.customer.model.CustomerRespModel

import rxhttp.wrapper.param.toResponse

internal suspend fun CustomerViewModel.NormalCustomersFetch(
    birthdayStart: String,
    birthdayEnd: String,
    visitStart: String,
    visitEnd: String,
    hasOrder: Int,
    hasPlan: Int
) {
    val params = hashMapOf("birthday_end" to birthdayEnd,
        "birthday_start" to birthdayStart)
    // negative values leave the filter out of the query
    if (hasOrder >= 0) params["has_order"] = hasOrder.toString()
    // For example, hasOrder = -1 with hasPlan = 1 adds only has_plan = "1".
    if (hasPlan >= 0) params["has_plan"] = hasPlan.toString()
    params["ts"] = (System.currentTimeMillis() / 1000).toString()
    params["visit_end"] = visitEnd
    params["visit_start"] = visitStart
    //生成签名
    val sign = MediaSessionCompat.I0(params)
    // The sign is computed before it is added, so it is not among its own inputs; if await throws,
    // the assignment below is skipped.
    val resp = RxHttpUtil.get("/api/customer/normal")
        .addAllQuery(params)
        .addQuery("sign", sign)
        .toResponse<CustomerRespModel>()
        .await()
    normalCustomerLiveData.value = resp
}
