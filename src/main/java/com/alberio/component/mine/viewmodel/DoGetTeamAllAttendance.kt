/*
 * Fetches the team attendance list for a status and sign date range, adds a sign query value
 * derived from the same map, and passes the awaited TeamAllAttendanceRespModel to
 * teamAllAttendanceLiveData.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.TeamAllAttendanceRespModel
import java.util.LinkedHashMap
import rxhttp.toResponse

internal suspend fun MineViewModel.doGetTeamAllAttendance(
    status: Int,
    signDateStart: String,
    signDateEnd : String
) {
    val map = LinkedHashMap<String, String>()
    map["sign_date_end"] = signDateEnd
    map["sign_date_start"] = signDateStart
    map["status"] = status.toString()
    // ts is the current time in seconds
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    val http = RxHttpUtil.get("/api/get-sign-management-list")
    http.addAllQuery(map)
    // Computed after all four entries are set, so sign never covers itself.
    http.addQuery("sign", MediaSessionCompat.K0(map))
    val ret = http.toResponse<TeamAllAttendanceRespModel>().await()

    teamAllAttendanceLiveData.j(ret)
}
