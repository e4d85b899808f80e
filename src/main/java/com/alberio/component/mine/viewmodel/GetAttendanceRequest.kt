/*
 * Fetches one month's attendance with a signed GET, parses it as AttendanceManageModel and posts
 * it to the view model.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.AttendanceManageModel

import rxhttp.toResponse

suspend fun getAttendanceRequest(vm: MineViewModel, month: String) {
    //请求参数
    val map = linkedMapOf<String, String>("month" to month)
    //添加时间戳
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // month and ts go out as query parameters. sign is computed from the map after ts is added and
    // is appended as the last query entry.
    val call = RxHttpUtil.get("/api/attendance")
        .addAllQuery(map)
        .addQuery("sign", MediaSessionCompat.K0(map))
        .toResponse<AttendanceManageModel>()
        .await()
    vm.attendanceManageModelLiveData.value = call
}
