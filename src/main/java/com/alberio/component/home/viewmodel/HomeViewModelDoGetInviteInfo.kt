/*
 * Sends a GET for invite info with ts and sign in the query string and stores the parsed
 * InviteInfoModel in inviteInfoLiveData.
 */
package com.alberio.component.home.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.home.model.InviteInfoModel
import com.alberio.common.utils.sha256_HMAC_Map
import rxhttp.toResponse

internal suspend fun HomeViewModel.requestInviteInfo() {
    val params = mutableMapOf<String, String>()
    //添加ts\sign
    params["ts"] = (System.currentTimeMillis() / 1000).toString()
    RxHttpUtil.get("/api/home/invite").apply {
        param.addAllQuery(params)
        // sign is computed from params, so it covers the same ts sent in the query.
        param.addQuery(
            "sign", sha256_HMAC_Map(params)
        )
    }.run {
        // Runs only if await succeeds, and LiveData.value must be set on the main thread.
        inviteInfoLiveData.value = toResponse<InviteInfoModel>().await()
    }
}
