/*
 * Sends a signed JSON PUT that changes the password, then sets a fixed message on
 * changePasswordLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import rxhttp.toResponse
import rxhttp.wrapper.param.JsonParam

suspend fun MineViewModel.doChangePassword(old: String, new: String, repassword: String) {
    // Insertion order is kept for signing.
    val map = linkedMapOf<String, Any>("old_password" to old, "password" to new)
    map["repassword"] = repassword
    // Seconds, e.g. 1234567 ms gives 1234.
    map["ts"] = System.currentTimeMillis() / 1000
    val http = RxHttpUtil.putJson("/api/user/change-password")
    (http.param as JsonParam).addAll(map)
    // signature over all request parameters
    (http.param as JsonParam).add("sign", sha256_HMAC_Map(map))
    // The body is ignored; a failure throws here, so the message below is skipped.
    http.toResponse<Any>().await()
    changePasswordLiveData.setValue("修改成功")
}
