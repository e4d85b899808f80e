package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.model.CourseDetailModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.repository.MineRepository
import kotlinx.coroutines.CoroutineScope
import rxhttp.toResponse

internal class MineViewModelDoGetCourseDetail(
    private val viewModel: MineViewModel,
    private val id: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository: MineRepository = viewModel.mRepository
        // linkedMapOf keeps insertion order, so id precedes ts in both the query and the K0 input;
        // nothing is sorted.
        val params = linkedMapOf("id" to id)
        // Whole seconds, e.g. 1234567 ms gives "1234".
        params["ts"] = System.currentTimeMillis().div(1000L).toString()

        val http = RxHttpUtil.get("/api/course/content")
        http.param.addAllQuery(params)
        // The signature covers the query parameters, timestamp included
        val sign = MediaSessionCompat.K0(params)
        // Appended last so sign stays outside its own input.
        http.param.addQuery("sign", sign)
        val model = http.toResponse<CourseDetailModel>().await()
        viewModel.courseDetailLiveData.setValue(
            model
        )
    }
}
