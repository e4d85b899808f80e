/*
 * Fetches course recommendations for one category: it builds a query map with cat_id and ts, sends
 * a GET signed from that same map, and passes the awaited CourseRecommendRespModel to
 * courseRecommend via j.
 */
package com.alberio.component.cloud.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import app.common.util.helper.ApiHelper
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.cloud.model.CourseRecommendRespModel
import rxhttp.toResponse

internal suspend fun CloudCourseViewModel.doGetCourseRecommend(categoryId: String) {
    val map = ApiHelper.createParams("cat_id", categoryId)
    ApiHelper.addTimestamp(System.currentTimeMillis(), 1000, map, "ts")
    val model = RxHttpUtil.get("/api/course/recommend")
        .addAllQuery(map)
        // HMAC-SHA256 signature over the query parameters
        .addQuery("sign", MediaSessionCompat.K0(map))
        .toResponse<CourseRecommendRespModel>()
        .await()
    // This line is reached only when await returns, so a failed request throws out of this
    // function and leaves courseRecommend untouched.
    courseRecommend.j(model)
}
