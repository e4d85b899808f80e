/*
 * Password variant of the login call: it uses the same endpoint, method field and signing as code
 * login, but sends password instead of sms_code, then hands the UserModel to userLiveData.j.
 */
package com.alberio.component.login.viewmodel

import android.util.Log

import com.alberio.common.model.UserModel
import com.alberio.common.network.utils.RxHttpUtil
import com.google.gson.JsonObject

import rxhttp.toResponse

internal suspend fun LoginViewModel.loginByPwd(
    telephone: String,
    pwd: String,
    shopID: Int
) {
    val method=shopID.toString()
    val requestJson = JsonObject().apply {
        addProperty("method", method)
        addProperty("mobile", telephone)
        addProperty("password", pwd)
        // The timestamp is in seconds, so two calls within one second send the same ts.
        addProperty("ts", System.currentTimeMillis() / 1000)
    }
    val request = RxHttpUtil.postLoginJson("/app-api/user/login")
    request.addAll(requestJson.toString())
    request.param.addJsonElement("sign", sha256_HMAC(requestJson))
    // A failed request throws here, so in that case neither the log line nor userLiveData.j runs.
    val loginResponse = request.toResponse<UserModel>().await()
    Log.e("tag","-----------------登录返回result")
    userLiveData.j(loginResponse)
}
