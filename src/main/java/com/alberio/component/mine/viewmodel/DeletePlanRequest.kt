/*
 * Sends a signed DELETE to /api/proposal carrying the id array plus a seconds timestamp. It then
 * stores the response on the view model's deletePlanResultLiveData.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.common.network.utils.RxHttpUtil

import rxhttp.toResponse

suspend fun deletePlanRequest(vm: MineViewModel, id: Array<String>) {
    //请求参数
    val map = mutableMapOf<String, Any>(
        "id" to id
    )
    //添加时间戳
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // The map's values are typed Any, so the id array itself, not a string, goes to addAll and to
    // K0.
    val call = RxHttpUtil.delete("/api/proposal").addAll(map)
        .add("sign", MediaSessionCompat.K0(map))
        .toResponse<Any>()
        .await()
    vm.deletePlanResultLiveData.value = call
}
