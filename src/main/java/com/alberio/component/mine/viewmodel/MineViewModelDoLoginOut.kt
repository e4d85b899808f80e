/*
 * Logs the user out with a signed, timestamped request and posts the server's reply to
 * settingModelLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.google.gson.JsonObject
import rxhttp.toResponse

internal suspend fun MineViewModel.doLoginOut() {
    val jsoObject = JsonObject()
    jsoObject.addProperty("ts", System.currentTimeMillis() / 1000)
    // The signature covers only the ts object, so sign itself is never part of the signed data.
    val result = RxHttpUtil.postJson("/api/user/logout")
        .addAll(jsoObject.toString())
        .addJsonElement("sign", sha256_HMAC(jsoObject))
        .toResponse<Any>()
        .await()
    settingModelLiveData.value = result
}
