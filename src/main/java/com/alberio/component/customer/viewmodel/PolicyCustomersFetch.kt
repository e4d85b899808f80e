/*
 * Queries /api/customer/policy for customers filtered by birthday, renewal, will-expire and
 * hesitation ranges, then publishes the response on policyCustomerLiveData. All eight bounds are
 * sent as given, with no optional filters, plus a timestamp in seconds. The map goes to
 * MediaSessionCompat.I0, and its result is sent as the sign entry.
 */
package com.alberio.component.customer.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.customer.model.CustomerRespModel

import rxhttp.wrapper.param.toResponse

internal suspend fun CustomerViewModel.PolicyCustomersFetch(
    birthdayStart: String,
    birthdayEnd: String,
    renewalStart: String,
    renewalEnd: String,
    willExpireStart: String,
    willExpireEnd: String,
    hesitationStart: String,
    hesitationEnd: String
) {
    val params = hashMapOf("birthday_end" to birthdayEnd,
        "birthday_start" to birthdayStart)
    params["hesitation_end"] = hesitationEnd
    params["hesitation_start"] = hesitationStart
    params["renewal_end"] = renewalEnd
    params["renewal_start"] = renewalStart
    // This is whole seconds since the epoch; for example, 12345678 ms becomes "12345".
    params["ts"] = (System.currentTimeMillis() / 1000).toString()
    params["will_expire_end"] = willExpireEnd
    params["will_expire_start"] = willExpireStart
    //生成签名
    val sign = MediaSessionCompat.I0(params)
    val resp = RxHttpUtil.get("/api/customer/policy")
        .addAllQuery(params)
        .addQuery("sign", sign)
        .toResponse<CustomerRespModel>()
        .await()
    // This line is reached only if await returns; the value is set directly, so the call must be
    // on the main thread.
    policyCustomerLiveData.value = resp
}
