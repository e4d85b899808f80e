package com.alberio.component.cloud.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.cloud.model.NewsModel
import rxhttp.toResponse

suspend fun CloudCourseViewModel.requestNewsDetail(newsId: String) {
    val params = mutableMapOf("id" to newsId)
    // Seconds, not milliseconds: 1700000123456 ms gives "1700000123". It is added before sha256_HMAC_Map, so
    // the map sha256_HMAC_Map receives includes ts.
    params.put("ts", (System.currentTimeMillis() / 1000).toString())
    val sign = sha256_HMAC_Map(params)
    val respModel = RxHttpUtil.get("/api/news/content")
        .addAllQuery(params)
        .addQuery("sign", sign)
        .toResponse<NewsModel>()
        .await()
    newsDetailLiveData.value = respModel
}
