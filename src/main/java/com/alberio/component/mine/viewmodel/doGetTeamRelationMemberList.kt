/*
 * Fetches names and mobile numbers for the given user ids through a signed GET and publishes the
 * List<MemberInfoModel> on teamRelationMembersLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.TeamMemberModel
import com.alberio.component.mine.model.MemberInfoModel
import rxhttp.toResponse

/**
 * 团队关系列表-成员详情（包括手机号和名字）
 */
internal suspend fun MineViewModel.doGetTeamRelationMemberList(userIds: String) {
    val params = LinkedHashMap<String, String>()
    params["ts"] = (System.currentTimeMillis() / 1000).toString()
    // userIds goes out as one unsplit string and is signed along with ts.
    params["user_ids"] = userIds
    val memberList = RxHttpUtil.get("/api/get-user-name-mobile-list")
        .addAllQuery(params)
        .addQuery("sign", sha256_HMAC_Map(params))
        .toResponse<List<MemberInfoModel>>()
        .await()
    teamRelationMembersLiveData.value = memberList
}
