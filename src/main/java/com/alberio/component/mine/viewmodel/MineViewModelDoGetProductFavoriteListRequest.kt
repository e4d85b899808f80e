/*
 * Searches favorite products by title via /api/favorite/product, where title and a seconds
 * timestamp go into one insertion-ordered map that is sent as the query and also passed to
 * MediaSessionCompat.I0 for sign.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.ProductListRespModel
import rxhttp.toResponse

internal suspend fun MineViewModel.doGetProductFavoriteListRequest(title: String) {
    val map = LinkedHashMap<String, String>()
    map["title"] = title
    // Timestamp in seconds; the query is signed over all parameters
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    val http = RxHttpUtil.get("/api/favorite/product")
        .addAllQuery(map)
        .addQuery("sign", MediaSessionCompat.I0(map))
    val response = http.toResponse<ProductListRespModel>().await()
    postSuccess(productListLiveData, response)
}
