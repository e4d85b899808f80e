/*
 * Loads the knowledge categories. The query has no parameters of its own: it holds only the ts
 * entry and the sign derived from that map. The awaited KnowledgeCategoryRespModel is passed to
 * knowledgeCategory via j.
 */
package com.alberio.component.cloud.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import app.common.util.helper.ApiHelper
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.cloud.model.KnowledgeCategoryRespModel
import rxhttp.toResponse

internal suspend fun CloudCourseViewModel.doGetKnowledgeCategory() {
    val map = mutableMapOf<String, String>()
    ApiHelper.addTimestamp(System.currentTimeMillis(), 1000, map, "ts")
    val model = RxHttpUtil.get("/api/course/knowledge-category")
        .addAllQuery(map)
        // HMAC-SHA256 signature over the query parameters
        .addQuery("sign", MediaSessionCompat.K0(map))
        .toResponse<KnowledgeCategoryRespModel>()
        .await()
    knowledgeCategory.j(model)
}
