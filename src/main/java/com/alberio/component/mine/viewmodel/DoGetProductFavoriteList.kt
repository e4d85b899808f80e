package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.ProductListRespModel
import java.util.LinkedHashMap
import rxhttp.toResponse

internal suspend fun MineViewModel.doGetProductFavoriteList(
    searchText : String
) {
    val map = LinkedHashMap<String, String>()
    // An empty searchText is still stored under "title", so it is still part of the sha256_HMAC_Map input.
    map["title"] = searchText
    // ts is the current time in seconds
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    val http = RxHttpUtil.get("/api/favorite/product")
    http.addAllQuery(map)
    http.addQuery("sign", sha256_HMAC_Map(map))
    // Throws on failure, so productListLiveData is set only on success.
    val ret = http.toResponse<ProductListRespModel>().await()

    productListLiveData.setValue(ret)
}
