/*
 * Loads one page of daily lessons from /api/course/daily-lesson and can filter them by publish
 * window and title. The parameters go into an insertion-ordered map, that map yields the sign
 * value, and the awaited response is posted to dailyLessonLiveData.
 */
package com.alberio.component.cloud.viewmodel

import android.text.TextUtils

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.cloud.model.DailyLessonRespModel

import java.util.LinkedHashMap

import kotlinx.coroutines.CoroutineScope

import rxhttp.toResponse

class DailyLessonRequest(
    private val viewModel: CloudCourseViewModel,
    private val publishStart: String,
    private val publishEnd: String,
    private val title: String,
    private val page: Int,
    private val pageSize: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        with(viewModel.repository) {
            val map = LinkedHashMap<String, String>()
            // page and pageSize are sent as decimal strings with no range check, so zero or
            // negative values pass through unchanged.
            map["page"] = page.toString()
            map["page_size"] = pageSize.toString()
            // optional filters are only sent when set
            if (!TextUtils.isEmpty(publishEnd)) {
                map["publish_end"] = publishEnd
            }
            if (!TextUtils.isEmpty(publishStart)) {
                map["publish_start"] = publishStart
            }
            if (!TextUtils.isEmpty(title)) {
                map["title"] = title
            }
            // An empty string counts as unset above, so blank filters are left out of both the
            // query and the map passed to sha256_HMAC_Map.
            map["ts"] = (System.currentTimeMillis() / 1000).toString()
            // For example, page=2, pageSize=20 and all filters empty give the query page,
            // page_size, ts, then sign. sign itself is never part of the signed map.
            val model = RxHttpUtil.get("/api/course/daily-lesson")
                .addAll(map)
                .add("sign", sha256_HMAC_Map(map))
                .toResponse<DailyLessonRespModel>()
                .await()
            // This line is reached only when await returns, so a failed request posts nothing
            // here.
            viewModel.dailyLessonLiveData.postValue(model)
        }


    }
}
