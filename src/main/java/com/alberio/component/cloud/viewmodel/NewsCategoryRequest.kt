/*
 * Requests news categories from /api/news/category. It signs a map that holds only the current ts
 * in seconds and hands the awaited result to the view model.
 */
package com.alberio.component.cloud.viewmodel


import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.cloud.model.NewsCategoryRespModel

import java.util.LinkedHashMap

import kotlinx.coroutines.CoroutineScope

import rxhttp.toResponse

class NewsCategoryRequest(
    private val viewModel: CloudCourseViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        with(viewModel.repository) {
            val map = LinkedHashMap<String, String>()
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            val model = RxHttpUtil.get("/api/news/category")
                .addAll(map)
                .add("sign", sha256_HMAC_Map(map))
                .toResponse<NewsCategoryRespModel>()
                .await()
            // Unlike the other requests, the result goes through viewModel.postSuccess rather than
            // a direct postValue on the LiveData.
            viewModel.postSuccess(viewModel.newsCategoryLiveData, model)
        }

    }
}
