/*
 * Sends a signed avatar update and posts a fixed success message once the call returns.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import java.util.LinkedHashMap
import rxhttp.toResponse

suspend fun MineViewModel.doUpdateUserAvatar(avatarId: String?) {
    // Nullable values are allowed, so a null avatarId is stored as null rather than an empty
    // string.
    val map = LinkedHashMap<String, Any?>()
    map["avatar"] = avatarId
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    val http = RxHttpUtil.postJson("/api/my/avatar")
    http.param.addAll(map)
    // signature over the request parameters
    http.param.add("sign", sha256_HMAC_Map(map))
    http.toResponse<Any>().await()
        .also {
            // Set without reading the response body.
            updateAvatarLiveData.setValue("头像上传成功")
        }
}
