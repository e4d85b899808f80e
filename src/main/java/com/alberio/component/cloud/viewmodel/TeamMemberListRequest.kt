package com.alberio.component.cloud.viewmodel

import com.alberio.common.model.CommonRespModel
import com.alberio.common.model.MemberModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import rxhttp.toResponse

suspend fun CloudCourseViewModel.requestTeamMemberList() {
    // status is always "3". It and ts are the only entries when sha256_HMAC_Map receives the map.
    val params = mutableMapOf("status" to "3")
    params.put("ts", (System.currentTimeMillis() / 1000).toString())
    val sign = sha256_HMAC_Map(params)
    val respModel = RxHttpUtil.get("/api/get-member-management-list")
        .addAllQuery(params)
        .addQuery("sign", sign)
        .toResponse<CommonRespModel<MemberModel>>()
        .await()
    memberListLiveData.value = respModel
}
