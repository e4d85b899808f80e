/*
 * Fetches one course's detail from the content endpoint and stores the parsed CourseDetailModel in
 * the view model's courseDetailLiveData. Failures are not caught here, so an exception from await
 * reaches whoever runs this suspend call.
 */
package com.alberio.component.home.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.model.CourseDetailModel
import com.alberio.common.network.utils.RxHttpUtil
import rxhttp.toResponse

class HomeViewModelDoGetCourseDetail1(private val viewModel: HomeViewModel, private val courseId: String) {
    suspend operator fun invoke() {
        // One map feeds both addAllQuery and K0, so any key must be added before the request is
        // built.
        val map = mutableMapOf<String, String>()
        map["id"] = courseId
        // timestamp in seconds
        map["ts"] = (System.currentTimeMillis() / 1000).toString()
        val courseDetailModel = RxHttpUtil
            .get("/api/course/content")
            .addAllQuery(map)
            // signature computed over the query parameters
            .addQuery("sign", MediaSessionCompat.K0(map))
            .toResponse<CourseDetailModel>().await()

        // LiveData.value may only be set on the main thread.
        viewModel.courseDetailLiveData.value = courseDetailModel
    }
}
