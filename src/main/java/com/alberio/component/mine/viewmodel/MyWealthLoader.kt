/*
 * Fetches one page of wealth entries for a month and posts the list to the wealth LiveData through
 * postSuccess.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import rxhttp.toResponse

suspend fun MineViewModel.loadMyWealth(month: String, page: Int, pageSize: Int) {
    val repository = mRepository
    val map: MutableMap<String, String> = LinkedHashMap()
    map["month"] = month
    map["page"] = page.toString()
    map["page_size"] = pageSize.toString()
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    //拼接 签名sign
    val httpRequest =
        RxHttpUtil.get("/api/wealth")
    httpRequest.addAllQuery(map)
    // I0 receives month, page, page_size and ts, in that order, before "sign" is added.
    val sign = MediaSessionCompat.I0(map)
    httpRequest.addQuery("sign", sign)
    // The body is parsed as List<Any>, so elements keep no specific model type.
    val data = httpRequest.toResponse<List<Any>>().await()
    postSuccess(getMyWealthModelLiveData(), data)
}
