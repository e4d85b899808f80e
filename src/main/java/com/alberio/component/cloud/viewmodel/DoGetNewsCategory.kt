/*
 * Loads the news categories. The query starts as an empty map and gets only ts and the sign
 * derived from it. The awaited NewsCategoryRespModel is handed to newsCategory via j.
 */
package com.alberio.component.cloud.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import app.common.util.helper.ApiHelper
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.cloud.model.NewsCategoryRespModel
import rxhttp.toResponse

internal suspend fun CloudCourseViewModel.doGetNewsCategory() {
    val map = mutableMapOf<String, String>()
    ApiHelper.addTimestamp(System.currentTimeMillis(), 1000, map, "ts")
    val model = RxHttpUtil.get("/api/news/category")
        .addAllQuery(map)
        // HMAC-SHA256 signature over the query parameters
        .addQuery("sign", MediaSessionCompat.K0(map))
        .toResponse<NewsCategoryRespModel>()
        .await()
    newsCategory.j(model)
}
