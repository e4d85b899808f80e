/*
 * Logs in with a phone number and SMS code by posting signed JSON to the login endpoint, then
 * passes the parsed UserModel to userLiveData.j.
 */
package com.alberio.component.login.viewmodel

import com.alberio.common.model.UserModel
import com.alberio.common.network.utils.RxHttpUtil
import com.google.gson.JsonObject

import rxhttp.toResponse

internal suspend fun LoginViewModel.loginByCode(
    telephone: String,
    code: String,
    shopID: Int
) {
    // shopID is sent as the string field method, so 3 becomes "3".
    val method=shopID.toString()
    val requestJson = JsonObject().apply {
        addProperty("method", method)
        addProperty("mobile", telephone)
        addProperty("sms_code", code)
        addProperty("ts", System.currentTimeMillis() / 1000)
    }
    val request = RxHttpUtil.postLoginJson("/app-api/user/login")
    request.addAll(requestJson.toString())
    // The sign covers method, mobile, sms_code and ts. It is computed before being attached, so it
    // excludes itself.
    request.param.addJsonElement("sign", sha256_HMAC(requestJson))
    val response = request.toResponse<UserModel>().await()
    userLiveData.j(response)
}
