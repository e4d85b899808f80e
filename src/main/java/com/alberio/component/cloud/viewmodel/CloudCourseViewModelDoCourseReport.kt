/*
 * Sends the user's study data for a course as a signed JSON post and does not keep the reply.
 */
package com.alberio.component.cloud.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.cloud.repository.CloudCourseRepository
import rxhttp.toResponse
import rxhttp.wrapper.param.JsonParam

/**
 * 保存用户课程学习数据
 */
suspend fun CloudCourseViewModel.requestCourseReport(
    id: String?,
    learnStart: String,
    leanEnd: String,
    played: String,
    isAdd: Boolean
) {
    val repository: CloudCourseRepository = this.repository
    // Keys are added and signed in insertion order; id may be null.
    val params = linkedMapOf<String, Any?>("id" to id)
    params["is_add"] = isAdd
    params["learn_end"] = leanEnd
    params["learn_start"] = learnStart
    params["played"] = played
    val milliseconds = System.currentTimeMillis()
    // Whole seconds as text, e.g. 9876543 ms gives "9876".
    params["ts"] = (milliseconds / 1000).toString()
    val http = RxHttpUtil.postJson("/api/course/report")
    (http.param as JsonParam).addAll(params)
    // Computed from the same map already added to the body; sign is added last.
    val newParams = sha256_HMAC_Map(params)
    (http.param as JsonParam).add("sign", newParams)
    // The reply is awaited but not stored; a failure propagates out of this function.
    http.toResponse<Any>().await()
}
