/*
 * Requests /api/my with only a timestamp and its sign as query and stores the resulting
 * MineHomeModel in mineHomeLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.MineHomeModel
import rxhttp.toResponse

suspend fun MineViewModel.doGetMyHomeInfo() {
    val map = linkedMapOf<String, String>()
    // Timestamp in seconds
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    val list = RxHttpUtil.get("/api/my")
        .addAllQuery(map)
        .addQuery("sign", sha256_HMAC_Map(map))
        .toResponse<MineHomeModel>()
        .await()
    // Reached only if await succeeds, because a failed request throws instead.
    mineHomeLiveData.value = list
}
