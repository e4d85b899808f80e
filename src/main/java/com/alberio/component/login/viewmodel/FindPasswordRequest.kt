/*
 * Sends a password-reset request as signed JSON through RxHttpUtil.putJson, then passes a SUCCESS
 * State to bindState().j once the response arrives.
 */
package com.alberio.component.login.viewmodel

import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.alberio.common.network.utils.RxHttpUtil
import com.google.gson.JsonObject

import rxhttp.toResponse

internal suspend fun LoginViewModel.findPassword(
    mobile: String,
    smsCode: String,
    password: String,
    repassword: String
) {

    val param = JsonObject().apply {
        addProperty("mobile", mobile)
        addProperty("password", password)
        addProperty("repassword", repassword)
        addProperty("sms_code", smsCode)
        // The timestamp is in seconds, not milliseconds (12345 ms becomes 12). Because ts sits
        // inside param, the sign covers it too.
        addProperty("ts", System.currentTimeMillis() / 1000)
    }
    val request = RxHttpUtil.putJson("/api/user/reset-password")
    request.addAll(param.toString())
    // The sign is computed over param before the sign field is attached, so the signature never
    // includes itself.
    request.param.addJsonElement("sign", sha256_HMAC(param))
    request.toResponse<Any>().await()
    // Runs only if await returned, because a failed request throws out of this suspend function
    // first.
    bindState().j(State(StateType.SUCCESS))
}
