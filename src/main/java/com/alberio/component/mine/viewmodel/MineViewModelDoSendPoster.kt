/*
 * Shares a poster with the given team members through a signed JSON request and posts the reply to
 * sendPosterResultLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import rxhttp.toResponse

internal suspend fun MineViewModel.doSendPoster(
    userIds: LongArray,
    posterId: String?,
    blessing: String?
) {
    // The LinkedHashMap keeps insertion order for both the body and sha256_HMAC_Map; a null
    // blessing or posterId becomes an empty string.
    val map = LinkedHashMap<String, Any>()
    map["blessing"] = blessing ?: ""
    map["poster_id"] = posterId ?: ""
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    map["user_id"] = userIds
    val result = RxHttpUtil.postJson("/api/poster/share-my-team")
        .addAll(map)
        .add("sign", sha256_HMAC_Map(map))
        .toResponse<Any>()
        .await()
    sendPosterResultLiveData.value = result
}
