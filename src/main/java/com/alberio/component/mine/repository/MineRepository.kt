/*
 * Fetches the team-member list for a status filter by building a query map of status plus a
 * seconds timestamp, signing that map with sha256_HMAC_Map, sending a GET and suspending until
 * MemberListParser yields the model.
 */
package com.alberio.component.mine.repository

import com.alberio.base.base.repository.BaseRepository
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.TeamMemberRespModel
import rxhttp.toParser

open class MineRepository : BaseRepository() {

    //获取符合筛选条件的团员列表
    suspend fun doGetMemberList(
        status: String,
    ): TeamMemberRespModel? {
        // The map holds every signed parameter; anything added later is sent but left out of the
        // signature.
        val map = mutableMapOf<String, Any>("status" to status).apply {
            // Integer division leaves whole seconds, so 5999 milliseconds becomes 5.
            put("ts", System.currentTimeMillis() /1000)
        }
        // The sign is computed from the same map sent as query parameters, so it must be built
        // after every key has been added.
        return RxHttpUtil.get("/api/get-member-management-list")
            .addAllQuery(map)
            .addQuery("sign", sha256_HMAC_Map(map))
            .toParser(MemberListParser())
            .await()
    }
}
