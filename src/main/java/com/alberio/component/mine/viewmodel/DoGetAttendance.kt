package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.AttendanceManageModel
import rxhttp.toResponse

suspend fun MineViewModel.doGetAttendance(month: String) {
    val map = linkedMapOf<String, Any>("month" to month)
    map["ts"] = System.currentTimeMillis() / 1000
    val http = RxHttpUtil.get("/api/attendance")
    // Everything goes in the query string; sign is appended afterwards, so map itself never
    // contains it.
    http.param.addAllQuery(map)
    // signature over all query parameters
    http.param.addQuery("sign", MediaSessionCompat.I0(map))
    val models = http.toResponse<AttendanceManageModel>().await()
    postSuccess(attendanceManageModelLiveData, models)
}
