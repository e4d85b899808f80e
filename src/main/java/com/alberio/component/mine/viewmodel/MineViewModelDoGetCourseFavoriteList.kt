package com.alberio.component.mine.viewmodel

import com.alberio.common.model.CourseListRespModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.repository.MineRepository
import kotlinx.coroutines.CoroutineScope
import rxhttp.toResponse

internal class MineViewModelDoGetCourseFavoriteList(
    private val viewModel: MineViewModel,
    private val title: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository: MineRepository = viewModel.mRepository
        // title is sent as given, even when empty; linkedMapOf keeps title before ts for both
        // query and sha256_HMAC_Map.
        val params = linkedMapOf("title" to title)
        // Whole seconds, e.g. 1234567 ms gives "1234".
        params["ts"] = System.currentTimeMillis().div(1000L).toString()

        val http = RxHttpUtil.get("/api/favorite/course")
        http.param.addAllQuery(params)
        // The signature covers the query parameters, timestamp included
        val sign = sha256_HMAC_Map(params)
        // Appended last so sign stays outside its own input.
        http.param.addQuery("sign", sign)
        val model = http.toResponse<CourseListRespModel>().await()
        viewModel.courseListLiveData.setValue(
            model
        )
    }
}
