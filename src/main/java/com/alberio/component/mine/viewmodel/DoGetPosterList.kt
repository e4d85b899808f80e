package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.PosterRespModel
import java.util.LinkedHashMap
import rxhttp.toResponse

internal suspend fun MineViewModel.doGetPosterList(
    posterId: String,
    page: Int,
    pageSize: Int
) {

    val map = LinkedHashMap<String, String>()
    map["id"] = posterId
    map["page"] = page.toString()
    map["page_size"] = pageSize.toString()
    // ts is the current time in seconds
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    val http = RxHttpUtil.get("/api/poster-info")
    http.addAllQuery(map)
    // sha256_HMAC_Map gets id, page, page_size and ts only; "sign" is added afterwards, outside the map.
    http.addQuery("sign", sha256_HMAC_Map(map))
    val ret = http.toResponse<PosterRespModel>().await()

    posterListLiveData.setValue(ret)

}
