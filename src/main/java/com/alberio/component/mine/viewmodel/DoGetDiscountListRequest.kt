/*
 * Builds the discount query from name, type and a timestamp in seconds, derives the sign value
 * from that map, awaits the parsed CommonRespModel and publishes its list on discountListLiveData;
 * this must run inside a coroutine.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.utils.RxHttpUtil
import rxhttp.toResponse

/**
 * 获取优惠列表请求
 */
internal suspend fun MineViewModel.doGetDiscountListRequest(type: Int, name: String) {
    val map = hashMapOf("name" to name)
    // ts is whole seconds by integer division; for example, 12345 ms becomes "12".
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // If the response model is null, the safe call below sets discountListLiveData to null.
    map["type"] = type.toString()
    // the signature covers every query parameter, including the timestamp
    RxHttpUtil.get("/api/tools/discount")
        .addAllQuery(map)
        .addQuery("sign", MediaSessionCompat.K0(map))
        .toResponse<CommonRespModel>()
        .await()
        .also { responseModel ->
            discountListLiveData.value = responseModel?.list
        }
}
