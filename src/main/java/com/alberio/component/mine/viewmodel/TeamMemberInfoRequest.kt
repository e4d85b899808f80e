/*
 * Suspending MineViewModel extension that queries /api/get-team-member-info with an ordered
 * parameter map plus a sign value that MediaSessionCompat.K0 computes from that map, then awaits a
 * TeamMemberInfoRespModel and passes it to teamMemberInfoLiveData.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.TeamMemberInfoRespModel

import rxhttp.toResponse

/**
 * 查询 - 团队成员个人信息
 */
internal suspend fun MineViewModel.requestTeamMemberInfo(userId: String, page: Int, pageSize: Int) {
    val repository = repository
    // The insertion order is id, page, page_size, ts; for example, page 2 and pageSize 20 are sent
    // as "2" and "20".
    val requestParam = linkedMapOf("id" to userId)
    requestParam["page"] = page.toString()
    requestParam["page_size"] = pageSize.toString()
    // The timestamp is in seconds: 12,345,678 ms becomes "12345".
    requestParam["ts"] = (System.currentTimeMillis() / 1000).toString()
    val request =
        RxHttpUtil.getApiHttp("/api/get-team-member-info").addAllQuery(requestParam).addQuery("sign", MediaSessionCompat.K0(requestParam)).toResponse<TeamMemberInfoRespModel>()
    // Suspends until the response arrives; any exception is not caught here and reaches the
    // caller.
    val result = request.await()
    teamMemberInfoLiveData.j(result)
}
