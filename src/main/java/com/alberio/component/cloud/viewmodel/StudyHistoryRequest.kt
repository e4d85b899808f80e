package com.alberio.component.cloud.viewmodel

import android.text.TextUtils
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.cloud.model.StudyHistoryRespModel
import rxhttp.toResponse

suspend fun CloudCourseViewModel.requestStudyHistory(
    createdStart: String?,
    createdEnd: String?,
    page: Int,
    pageSize: Int
) {
    val params = mutableMapOf<String, String>()
    // Null or empty dates are left out of both the query and the map sha256_HMAC_Map receives.
    if (!TextUtils.isEmpty(createdEnd)) {
        params.put("created_end", createdEnd!!)
    }
    if (!TextUtils.isEmpty(createdStart)) {
        params.put("created_start", createdStart!!)
    }
    params.put("page", "$page")
    params.put("page_size", "$pageSize")
    // The time is in seconds, so 1700000123456 ms gives "1700000123". It joins the map before sha256_HMAC_Map
    // is called.
    params.put("ts", (System.currentTimeMillis() / 1000).toString())
    val sign = sha256_HMAC_Map(params)
    val respModel = RxHttpUtil.get("/api/course/history")
        .addAllQuery(params)
        .addQuery("sign", sign)
        .toResponse<StudyHistoryRespModel>()
        .await()
    studyHistoryLiveData.value = respModel
}
