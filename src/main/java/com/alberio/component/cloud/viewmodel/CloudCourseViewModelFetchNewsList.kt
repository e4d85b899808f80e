/*
 * Requests one page of a category's news list with a signed GET and passes the decoded
 * NewsRespModel response to handleResult with newsModelLiveData.
 */
package com.alberio.component.cloud.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.cloud.model.NewsRespModel
import rxhttp.toResponse

suspend fun CloudCourseViewModel.fetchNewsList(
        categoryId: String,
        pageNum: Int,
        pageSize: Int
) {
    // The linked map keeps insertion order, so for categoryId 5, pageNum 2 and pageSize 20 the
    // query is cat_id=5, page=2, page_size=20, then ts.
    val parameters = linkedMapOf("cat_id" to categoryId)
    parameters.put("page",pageNum.toString())
    parameters.put("page_size",pageSize.toString())
    // request time in seconds, covered by the signature
    parameters["ts"] = (System.currentTimeMillis() / 1000).toString()
    RxHttpUtil.get("/api/news")
            .addAllQuery(parameters)
            .addQuery("sign", MediaSessionCompat.I0(parameters))
            .toResponse<NewsRespModel>()
            .await()
            .let { handleResult(newsModelLiveData, it) }
}
