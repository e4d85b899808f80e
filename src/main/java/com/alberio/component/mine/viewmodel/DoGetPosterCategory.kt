/*
 * Requests the poster category list, signs its query, awaits the response as a
 * List<PosterCategoryModel> and publishes it to posterCategoryLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.PosterCategoryModel
import java.util.LinkedHashMap
import rxhttp.toResponse

internal suspend fun MineViewModel.doGetPosterCategory() {

    val map = LinkedHashMap<String, String>()
    // ts is the current time in seconds
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    val http = RxHttpUtil.get("/api/poster-name-list")
    http.addAllQuery(map)
    // sign is computed from the map after ts is set, so ts is its only input and sign never covers
    // itself.
    http.addQuery("sign", sha256_HMAC_Map(map))
    val ret = http.toResponse<List<PosterCategoryModel>>().await()

    posterCategoryLiveData.setValue(ret)

}
