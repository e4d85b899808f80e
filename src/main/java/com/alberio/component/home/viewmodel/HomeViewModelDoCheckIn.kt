/*
 * Posts a timestamp-signed JSON check-in request and stores the parsed CheckInModel in
 * checkInLiveData; no error is caught here, so a failure leaves await as an exception.
 */
package com.alberio.component.home.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.home.model.CheckInModel
import com.alberio.common.utils.sha256_HMAC_Map
import rxhttp.toResponse

internal suspend fun HomeViewModel.requestCheckIn() {
    val params = mutableMapOf<String, Any>()
    //添加ts\sign
    params["ts"] = (System.currentTimeMillis() / 1000).toString()
    RxHttpUtil.postJson("/api/home/check-in").apply {
        param.addAll(params)
        // sign is computed from params after ts is set, so it covers exactly the ts sent in the
        // body.
        param.add(
            "sign", sha256_HMAC_Map(params)
        )
    }.run {
        // Setting LiveData.value must happen on the main thread, so this must resume there.
        checkInLiveData.value = toResponse<CheckInModel>().await()
    }
}
