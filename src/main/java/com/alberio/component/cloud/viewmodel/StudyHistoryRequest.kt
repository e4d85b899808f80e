package com.alberio.component.cloud.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.cloud.model.StudyHistoryRespModel
import rxhttp.toResponse

suspend fun CloudCourseViewModel.requestStudyHistory(
    createdStart: String?,
    createdEnd: String?,
    page: Int,
    pageSize: Int
) {
    val params = mutableMapOf<String, String>()
    // Null or empty dates are left out of both the query and the map K0 receives.
    if (!TextUtils.isEmpty(createdEnd)) {
        params.put("created_end", createdEnd!!)
    }
    if (!TextUtils.isEmpty(createdStart)) {
        params.put("created_start", createdStart!!)
    }
    params.put("page", "$page")
    params.put("page_size", "$pageSize")
    // The time is in seconds, so 1700000123456 ms gives "1700000123". It joins the map before K0
    // is called.
    params.put("ts", (System.currentTimeMillis() / 1000).toString())
    val sign = MediaSessionCompat.K0(params)
    val respModel = RxHttpUtil.get("/api/course/history")
        .addAllQuery(params)
        .addQuery("sign", sign)
        .toResponse<StudyHistoryRespModel>()
        .await()
    studyHistoryLiveData.value = respModel
}
