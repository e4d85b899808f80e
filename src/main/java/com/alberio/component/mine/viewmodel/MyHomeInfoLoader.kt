/*
 * Fetches the /api/my home data and passes the MineHomeModel to j on the current mineHomeInfoModel
 * value.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.MineHomeModel
import rxhttp.toResponse

suspend fun MineViewModel.loadMyHomeInfo() {
    val repository = mRepository
    val map: MutableMap<String, String> = LinkedHashMap()
    // The query carries only ts, in whole seconds.
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    //拼接 签名sign
    val httpRequest = RxHttpUtil.get("/api/my")
    httpRequest.addAllQuery(map)
    val sign = MediaSessionCompat.I0(map)
    httpRequest.addQuery("sign", sign)
    // If await fails, the exception propagates and nothing is passed to j.
    val data = httpRequest.toResponse<MineHomeModel>().await()
    mineHomeInfoModel.value.j(data)
}
