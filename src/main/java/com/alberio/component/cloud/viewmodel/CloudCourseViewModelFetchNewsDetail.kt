/*
 * Loads one news item by id with a signed GET request and passes the decoded NewsModel response to
 * handleResult together with newsDetailLiveData.
 */
package com.alberio.component.cloud.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.cloud.model.NewsModel
import rxhttp.toResponse

suspend fun CloudCourseViewModel.fetchNewsDetail(newsId: String) {
    val parameters = linkedMapOf("id" to newsId)
    // request time in seconds, covered by the signature
    parameters["ts"] = (System.currentTimeMillis() / 1000).toString()
    // The same map is sent as the query and handed to MediaSessionCompat.I0, whose result goes out
    // as sign, so id and ts must already be in it.
    RxHttpUtil.get("/api/news/content")
            .addAllQuery(parameters)
            .addQuery("sign", MediaSessionCompat.I0(parameters))
            .toResponse<NewsModel>()
            .await()
            .let { handleResult(newsDetailLiveData, it) }
}
