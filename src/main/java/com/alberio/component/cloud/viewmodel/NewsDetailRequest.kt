package com.alberio.component.cloud.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.cloud.model.NewsModel
import rxhttp.toResponse

suspend fun CloudCourseViewModel.requestNewsDetail(newsId: String) {
    val params = mutableMapOf("id" to newsId)
    // Seconds, not milliseconds: 1700000123456 ms gives "1700000123". It is added before K0, so
    // the map K0 receives includes ts.
    params.put("ts", (System.currentTimeMillis() / 1000).toString())
    val sign = MediaSessionCompat.K0(params)
    val respModel = RxHttpUtil.get("/api/news/content")
        .addAllQuery(params)
        .addQuery("sign", sign)
        .toResponse<NewsModel>()
        .await()
    newsDetailLiveData.value = respModel
}
