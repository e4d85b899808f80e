/*
 * Requests the knowledge category list from /api/course/knowledge-category and posts the awaited
 * response to knowledgeCategoryLiveData. The signature is computed from the map first, and sign is
 * then appended to the query after the map's own entries.
 */
package com.alberio.component.cloud.viewmodel


import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.cloud.model.KnowledgeCategoryRespModel

import java.util.LinkedHashMap

import kotlinx.coroutines.CoroutineScope

import rxhttp.toResponse

/**
 * Takes no filters; ts is the only parameter, so the map given to sha256_HMAC_Map holds just that one entry.
 */
class KnowledgeCategoryRequest(
    private val viewModel: CloudCourseViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        with(viewModel.repository) {
            val map = LinkedHashMap<String, String>()
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            val model = RxHttpUtil.get("/api/course/knowledge-category")
                .addAll(map)
                .add("sign", sha256_HMAC_Map(map))
                .toResponse<KnowledgeCategoryRespModel>()
                .await()
            // This line runs only once await has returned a response.
            viewModel.knowledgeCategoryLiveData.postValue(model)
        }

    }
}
