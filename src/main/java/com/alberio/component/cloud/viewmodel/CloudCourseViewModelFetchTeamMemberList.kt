/*
 * Requests the member management list filtered to status 3 with a signed GET and passes the
 * CommonRespModel response to memberListLiveData.j.
 */
package com.alberio.component.cloud.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.utils.RxHttpUtil
import rxhttp.toResponse

suspend fun CloudCourseViewModel.fetchTeamMemberList() {
    val parameters = linkedMapOf("status" to "3")
    // request time in seconds, covered by the signature
    parameters["ts"] = (System.currentTimeMillis() / 1000).toString()
    // Nothing here catches a failure from await, so it propagates out of this suspend function to
    // the caller.
    RxHttpUtil.get("/api/get-member-management-list")
            .addAllQuery(parameters)
            .addQuery("sign", MediaSessionCompat.I0(parameters))
            .toResponse<CommonRespModel>()
            .await()
            .let { memberListLiveData.j(it) }
}
