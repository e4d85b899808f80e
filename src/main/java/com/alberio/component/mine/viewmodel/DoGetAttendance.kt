/*
 * Fetches attendance data for one month as a signed GET and passes the parsed model to
 * postSuccess.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.AttendanceManageModel
import rxhttp.toResponse

suspend fun MineViewModel.doGetAttendance(month: String) {
    val map = linkedMapOf<String, Any>("month" to month)
    // Epoch seconds, e.g. 5000 ms gives 5.
    map["ts"] = System.currentTimeMillis() / 1000
    val http = RxHttpUtil.get("/api/attendance")
    // Parameters go in the query string, not a body.
    http.param.addAllQuery(map)
    // signature over all query parameters
    http.param.addQuery("sign", sha256_HMAC_Map(map))
    // A failure throws here, skipping postSuccess.
    val models = http.toResponse<AttendanceManageModel>().await()
    postSuccess(attendanceManageModelLiveData, models)
}
