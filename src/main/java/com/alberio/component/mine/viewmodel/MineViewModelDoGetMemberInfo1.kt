/*
 * Fetches member details by id with a timestamped query plus a sign derived from it, then
 * publishes the MemberInfoModel to memberInfoLiveData once await returns.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.MemberInfoModel
import rxhttp.toResponse

suspend fun MineViewModel.doGetMemberInfo(id: String) {
    val map = linkedMapOf<String, String>()
    map["id"] = id
    // Timestamp in seconds
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    val list = RxHttpUtil.get("/api/get-member-detail")
        .addAllQuery(map)
        .addQuery("sign", sha256_HMAC_Map(map))
        .toResponse<MemberInfoModel>()
        .await()
    memberInfoLiveData.value = list
}
