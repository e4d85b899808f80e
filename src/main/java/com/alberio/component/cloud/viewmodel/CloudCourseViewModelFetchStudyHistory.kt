/*
 * Fetches one page of course study history, optionally bounded by creation dates, through a signed
 * GET and passes the StudyHistoryRespModel response to studyHistoryLiveData.j.
 */
package com.alberio.component.cloud.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.cloud.model.StudyHistoryRespModel
import rxhttp.toResponse

suspend fun CloudCourseViewModel.fetchStudyHistory(
        createdStart: String,
        createdEnd: String,
        page: Int,
        pageSize: Int
) {
    val map = linkedMapOf<String, String>()
    // An empty bound is left out of the query entirely, so two empty strings give a request
    // carrying only page, page_size and ts.
    if (!TextUtils.isEmpty(createdEnd)) {
        map["created_end"] = createdEnd
    }
    if (!TextUtils.isEmpty(createdStart)) {
        map["created_start"] = createdStart
    }
    map["page"] = page.toString()
    map["page_size"] = pageSize.toString()
    // request time in seconds, covered by the signature
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    RxHttpUtil.get("/api/course/history").addAllQuery(map)
            .addQuery("sign", MediaSessionCompat.I0(map))
            .toResponse<StudyHistoryRespModel>()
            .await()
            .let { studyHistoryLiveData.j(it) }
}
