/*
 * Fetches one page of daily lessons with optional publish-range and title filters. The query map
 * is filled first, then given ts, and only then sent and signed, so the sign is computed from the
 * final set of parameters. The awaited DailyLessonRespModel goes to dailyLesson via j.
 */
package com.alberio.component.cloud.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import app.common.util.helper.ApiHelper
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.cloud.model.DailyLessonRespModel
import rxhttp.toResponse

internal suspend fun CloudCourseViewModel.doGetDailyLesson(
    publishStart: String?,
    publishEnd: String?,
    title: String?,
    page: Int,
    pageSize: Int
) {
    val map = mutableMapOf<String, String>()
    map["page"] = page.toString()
    map["page_size"] = pageSize.toString()
    // A filter is sent only when it is non-null and non-empty. For example, publishEnd = "",
    // publishStart = null and title = "math" give a query of page, page_size, title and ts.
    if (!publishEnd.isNullOrEmpty()) {
        map["publish_end"] = publishEnd
    }
    if (!publishStart.isNullOrEmpty()) {
        map["publish_start"] = publishStart
    }
    if (!title.isNullOrEmpty()) {
        map["title"] = title
    }
    ApiHelper.addTimestamp(System.currentTimeMillis(), 1000, map, "ts")
    val model = RxHttpUtil.get("/api/course/daily-lesson")
        .addAllQuery(map)
        // HMAC-SHA256 signature over the query parameters
        .addQuery("sign", MediaSessionCompat.K0(map))
        .toResponse<DailyLessonRespModel>()
        .await()
    dailyLesson.j(model)
}
