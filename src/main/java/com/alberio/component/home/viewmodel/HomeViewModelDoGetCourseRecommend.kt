/*
 * Sends a GET for course recommendations with ts and sign in the query string and stores the
 * parsed CourseRespModel in courseRecommendLiveData.
 */
package com.alberio.component.home.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.home.model.CourseRespModel
import com.alberio.common.utils.sha256_HMAC_Map
import rxhttp.toResponse

internal suspend fun HomeViewModel.requestCourseRecommend() {
    val params = mutableMapOf<String, String>()
    //添加ts\sign
    params["ts"] = (System.currentTimeMillis() / 1000).toString()
    RxHttpUtil.get("/api/home/course-recommend").apply {
        param.addAllQuery(params)
        // Hashing the same map that was just added keeps sign consistent with the ts query value.
        param.addQuery("sign", sha256_HMAC_Map(params))
    }.run {
        // A failed request throws from await, so this assignment is skipped.
        courseRecommendLiveData.value = toResponse<CourseRespModel>().await()
    }
}
