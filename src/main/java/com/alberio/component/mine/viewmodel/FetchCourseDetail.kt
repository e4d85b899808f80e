/*
 * Suspending fetch of one course's content from /api/course/content. The request is signed with
 * MediaSessionCompat.I0 over the id and timestamp, and the parsed CourseDetailModel is passed to
 * courseDetailLiveData.j.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.model.CourseDetailModel
import com.alberio.common.network.utils.RxHttpUtil
import rxhttp.toResponse

suspend fun MineViewModel.fetchCourseDetail(courseId: String) {
    val map = mutableMapOf("id" to courseId)
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // Unlike in fetchCommissionList, this map is signed in insertion order, id then ts, without
    // being sorted first.
    val model = RxHttpUtil.get("/api/course/content")
        .addAllQuery(map)
        .addQuery("sign", MediaSessionCompat.I0(map))
        .toResponse<CourseDetailModel>()
        .await()
    courseDetailLiveData.j(model)
}
