/*
 * Sends a signed check-in post and publishes the parsed reply to clockInResultLiveData.
 */
package com.alberio.component.cloud.viewmodel

import com.alberio.common.model.CommonNullRespModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.cloud.repository.CloudCourseRepository
import rxhttp.toResponse
import rxhttp.wrapper.param.JsonParam

/**
 * 打卡
 */
suspend fun CloudCourseViewModel.requestCourseCheckIn() {
    val repository: CloudCourseRepository = this.repository
    val params = linkedMapOf<String, Any>()
    val milliseconds = System.currentTimeMillis()
    // Whole seconds as text, e.g. 12345678 ms gives "12345"; it is part of the signed input.
    params["ts"] = (milliseconds / 1000).toString()
    val http = RxHttpUtil.postJson("/api/course/check-in")
    (http.param as JsonParam).addAll(params)
    // Computed after ts is in the map; sign itself is not part of its own input.
    val sign: String = sha256_HMAC_Map(params)
    (http.param as JsonParam).add("sign", sign)
    val response: CommonNullRespModel = http.toResponse<CommonNullRespModel>().await()
    // A failed await throws before this line, so nothing is posted.
    clockInResultLiveData.postValue(response)
}
