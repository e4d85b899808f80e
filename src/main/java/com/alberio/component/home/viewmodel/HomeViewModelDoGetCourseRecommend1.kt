/*
 * Requests the home course recommendations with a ts query and a sign value from K0. It then
 * publishes the parsed CourseRespModel to courseRecommendLiveData. Exceptions from await are not
 * caught here.
 */
package com.alberio.component.home.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.home.model.CourseRespModel
import rxhttp.toResponse

class HomeViewModelDoGetCourseRecommend1(private val viewModel: HomeViewModel) {

    suspend operator fun invoke(){
        // This map holds only ts, and the same map is passed to K0.
        val result = mutableMapOf<String, String>()
        // timestamp in seconds
        result["ts"] = (System.currentTimeMillis() / 1000).toString()
        val courseRespModel = RxHttpUtil.get("/api/home/course-recommend")
            .addAllQuery(result)
            // signature computed over the query parameters
            .addQuery("sign", MediaSessionCompat.K0(result))
            .toResponse<CourseRespModel>().await()
        // This assignment must run on the main thread.
        viewModel.courseRecommendLiveData.value = courseRespModel
    }
}
