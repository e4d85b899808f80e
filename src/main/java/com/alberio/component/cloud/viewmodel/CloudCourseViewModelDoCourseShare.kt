/*
 * Shares a course with the given team user ids through a signed post and publishes the reply to
 * courseShareLiveData.
 */
package com.alberio.component.cloud.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.cloud.repository.CloudCourseRepository
import rxhttp.toResponse
import rxhttp.wrapper.param.JsonParam

/**
 * 分享课程情况
 */
suspend fun CloudCourseViewModel.requestCourseShare(
    targetUserIds: LongArray,
    courseId: String?
) {
    val repository: CloudCourseRepository = this.repository
    val params = linkedMapOf<String, Any>()
    // A null course id is sent as an empty string.
    val id = courseId ?: ""
    val time = System.currentTimeMillis() / 1000
    params["course_id"] = id
    params["ts"] = time.toString()
    params["user_id"] = targetUserIds
    val http = RxHttpUtil.postJson("/api/course/share-my-team")
    (http.param as JsonParam).addAll(params)
    // Computed over course_id, ts and user_id, in that order; sign is added afterwards.
    val sign: String = sha256_HMAC_Map(params)
    (http.param as JsonParam).add("sign", sign)
    val response: Any = http.toResponse<Any>().await()
    // A failed await throws before this line, so nothing is posted.
    courseShareLiveData.postValue(response)
}
