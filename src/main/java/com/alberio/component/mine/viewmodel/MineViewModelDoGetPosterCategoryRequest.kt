/*
 * Suspend extension on MineViewModel that loads poster categories from /api/poster-name-list and
 * passes the parsed list to postSuccess with posterCategoryLiveData.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.PosterCategoryModel
import rxhttp.toResponse

internal suspend fun MineViewModel.doGetPosterCategoryRequest() {
    val map = LinkedHashMap<String, String>()
    // Timestamp in seconds; the query is signed over all parameters
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    val http = RxHttpUtil.get("/api/poster-name-list")
        .addAllQuery(map)
        .addQuery("sign", MediaSessionCompat.I0(map))
    val response = http.toResponse<List<PosterCategoryModel>>().await()
    postSuccess(posterCategoryLiveData, response)
}
