/*
 * Loads one page of posters for a poster id from /api/poster-info and writes the parsed
 * PosterRespModel straight to posterListLiveData.value.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.PosterRespModel
import rxhttp.toResponse

internal suspend fun MineViewModel.doGetPosterListRequest(posterId: String, page: Int, pageSize: Int) {
    val map = LinkedHashMap<String, String>()
    map["id"] = posterId
    // Numbers are sent as decimal strings, so page 2 and pageSize 20 become "2" and "20" in both
    // the query and the sign input.
    map["page"] = page.toString()
    map["page_size"] = pageSize.toString()
    // Timestamp in seconds; the query is signed over all parameters
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    val http = RxHttpUtil.get("/api/poster-info")
        .addAllQuery(map)
        .addQuery("sign", MediaSessionCompat.I0(map))
    val response = http.toResponse<PosterRespModel>().await()
    posterListLiveData.value = response
}
