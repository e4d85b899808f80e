package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import java.util.LinkedHashMap
import rxhttp.toResponse

suspend fun MineViewModel.doUpdateUserAvatar(avatarId: String?) {
    // Values may be null: a null avatarId is sent as is, not as an empty string.
    val map = LinkedHashMap<String, Any?>()
    map["avatar"] = avatarId
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    val http = RxHttpUtil.postJson("/api/my/avatar")
    http.param.addAll(map)
    // signature over the request parameters
    http.param.add("sign", MediaSessionCompat.I0(map))
    http.toResponse<Any>().await()
        .also {
            // The response body is ignored; only this fixed message is posted.
            updateAvatarLiveData.setValue("头像上传成功")
        }
}
