package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import java.util.LinkedHashMap
import rxhttp.toResponse

/**
 * 发送海报给邀请的人
 * @param user_ids 好友ID
 * @param blessing 祝福语
 */
suspend fun MineViewModel.doSendPoster(user_ids: LongArray, posterId: String?, blessing: String?){
    // A LinkedHashMap keeps insertion order, so the signature and body see keys as blessing,
    // poster_id, ts, user_id.
    val map = LinkedHashMap<String, Any>()
    // Null blessing or poster id is sent as an empty string.
    map["blessing"] = blessing ?: ""
    map["poster_id"] = posterId ?: ""
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // The LongArray is stored unconverted.
    map["user_id"] = user_ids
    // Sends the poster to the given users with a signed request; on success it posts a fixed
    // message.
    val http = RxHttpUtil.postJson("/api/poster/share-my-team")
    http.param.addAll(map)
    // signature over the request parameters
    http.param.add("sign", sha256_HMAC_Map(map))
    http.toResponse<Any>().await()
        .also {
            // The response body is not read; the message is set whenever await returns.
            sendPosterResultLiveData.setValue("发送成功")
        }
}
