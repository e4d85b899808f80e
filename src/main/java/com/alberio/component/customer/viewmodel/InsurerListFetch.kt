/*
 * Fetches the insurer list with a signed GET to /api/insurance-company and publishes only the list
 * part of the response on insureListLiveData. The timestamp is the only signed parameter.
 */
package com.alberio.component.customer.viewmodel


import com.alberio.common.model.CommonRespModel
import com.alberio.common.model.CommonInsurerModel
import com.alberio.common.network.utils.RxHttpUtil

import com.alberio.common.utils.sha256_HMAC_Map
import rxhttp.wrapper.param.toResponse

internal suspend fun CustomerViewModel.InsurerListFetch() {
    val params = mutableMapOf<String, String>()
    params["ts"] = (System.currentTimeMillis() / 1000).toString()
    //生成签名
    val sign = sha256_HMAC_Map(params)
    val resp = RxHttpUtil.get("/api/insurance-company")
        .addAllQuery(params)
        .addQuery("sign", sign)
        .toResponse<CommonRespModel<CommonInsurerModel>>()
        .await()
    // A null response stores null here instead of leaving the old value in place.
    insureListLiveData.value = resp?.list
}
