/*
 * Fetches course recommendations for one category as a suspending call. It puts catId and a
 * timestamp into a map, passes that map to sha256_HMAC_Map to get the sign value, awaits the typed
 * response, and posts it to courseRecommendLiveData.
 */
package com.alberio.component.cloud.viewmodel


import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.cloud.model.CourseRecommendRespModel

import java.util.LinkedHashMap

import kotlinx.coroutines.CoroutineScope

import rxhttp.toResponse

class CourseRecommendRequest(
    private val viewModel: CloudCourseViewModel,
    private val catId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        with(viewModel.repository) {
            val map = LinkedHashMap<String, String>()
            map["cat_id"] = catId
            // ts is in whole seconds, cut down by integer division. For example, 12345678 ms
            // becomes "12345".
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            // the signature is computed over the query parameters added above
            val model = RxHttpUtil.get("/api/course/recommend")
                .addAll(map)
                .add("sign", sha256_HMAC_Map(map))
                .toResponse<CourseRecommendRespModel>()
                .await()
            // This line runs only after await returns, so a failed request posts nothing here.
            viewModel.courseRecommendLiveData.postValue(model)
        }

    }
}
