/*
 * Requests one page of a category's news: signs the query map with sha256_HMAC_Map, sends it plus
 * the signature, and stores the parsed NewsRespModel in newsModelLiveData.
 */
package com.alberio.component.cloud.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.cloud.model.NewsRespModel
import rxhttp.toResponse

suspend fun CloudCourseViewModel.requestNewsList(categoryId: String, page: Int, pageSize: Int) {
    val params = mutableMapOf("cat_id" to categoryId)
    params.put("page", "$page")
    params.put("page_size", "$pageSize")
    // ts is in seconds, so 1700000123456 ms gives "1700000123". sha256_HMAC_Map receives every query value
    // except sign.
    params.put("ts", (System.currentTimeMillis() / 1000).toString())
    val sign = sha256_HMAC_Map(params)
    // newsModelLiveData changes only after await returns; a thrown exception skips the assignment.
    val respModel = RxHttpUtil.get("/api/news")
        .addAllQuery(params)
        .addQuery("sign", sign)
        .toResponse<NewsRespModel>()
        .await()
    newsModelLiveData.value = respModel
}
