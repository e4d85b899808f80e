/*
 * Fetches the insurance-company list with a signed GET whose query holds only a timestamp, then
 * hands the response's list to insureListLiveData.
 */
package com.alberio.component.customer.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.utils.RxHttpUtil
import rxhttp.wrapper.param.toResponse

suspend fun CustomerViewModel.doGetInsurerList() {
    val map = LinkedHashMap<String, Any>()
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    val http = RxHttpUtil.get("/api/insurance-company")
    http.param.addAllQuery(map)
    // request signature over all parameters (sha256 HMAC)
    val sign = MediaSessionCompat.K0(map)
    http.param.addQuery("sign", sign)
    val model: CommonRespModel<Any>? = http.toResponse<CommonRespModel<Any>>().await()
    // A null response passes null on.
    insureListLiveData.j(model?.list)
}
