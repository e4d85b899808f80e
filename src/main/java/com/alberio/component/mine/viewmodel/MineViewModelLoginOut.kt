/*
 * Posts a signed logout request with a timestamp, then passes the awaited response body to
 * settingModelLiveData; failures from await propagate to the caller.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC
import com.google.gson.JsonObject
import rxhttp.toResponse

/**
 * 退出登录
 */
suspend fun MineViewModel.doLoginOut(){
    val jsonObject = JsonObject()
    // Seconds, not milliseconds: 5500 ms becomes 5.
    jsonObject.addProperty("ts", System.currentTimeMillis() / 1000)
    val param = RxHttpUtil.postJson("/api/user/logout")
    param.addAll(jsonObject.toString())
    // signature over the JSON body
    param.param.addJsonElement("sign", sha256_HMAC(jsonObject))
    param.toResponse<Any>().await()
        .also {
            settingModelLiveData.setValue(it)
        }
}
