package com.alberio.component.cloud.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.cloud.model.KnowledgeCategoryRespModel

import java.util.LinkedHashMap

import kotlinx.coroutines.CoroutineScope

import rxhttp.toResponse

/**
 * Takes no filters; ts is the only parameter, so the map given to I0 holds just that one entry.
 */
class KnowledgeCategoryRequest(
    private val viewModel: CloudCourseViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        with(viewModel.repository) {
            val map = LinkedHashMap<String, String>()
            // Whole seconds since the epoch, as in the other requests.
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            val model = RxHttpUtil.get("/api/course/knowledge-category")
                .addAll(map)
                .add("sign", MediaSessionCompat.I0(map))
                .toResponse<KnowledgeCategoryRespModel>()
                .await()
            viewModel.knowledgeCategoryLiveData.postValue(model)
        }

    }
}
