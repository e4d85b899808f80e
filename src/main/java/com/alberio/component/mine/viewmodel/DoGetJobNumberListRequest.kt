/*
 * Requests one page of job numbers using page, page_size and a timestamp in seconds. It appends a
 * sign derived from those three values and posts the awaited JobNumberRespModel to
 * jobNumberListLiveData.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.JobNumberRespModel
import rxhttp.toResponse

/**
 * 获取工号列表请求
 */
internal suspend fun MineViewModel.doGetJobNumberListRequest(page: Int, pageSize: Int) {
    val map = LinkedHashMap<String, String>()
    // page and pageSize are not range-checked here and are sent exactly as the caller passes them.
    map["page"] = page.toString()
    map["page_size"] = pageSize.toString()
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // the signature covers every query parameter, including the timestamp
    RxHttpUtil.get("/api/get-company-pnl")
        .addAllQuery(map)
        .addQuery("sign", MediaSessionCompat.K0(map))
        .toResponse<JobNumberRespModel>()
        .await()
        .also {
            jobNumberListLiveData.value = it
        }
}
