/*
 * Loads one page of job numbers from the signed /api/get-company-pnl endpoint and sets the
 * response on jobNumberListLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.JobNumberRespModel
import rxhttp.toResponse

suspend fun MineViewModel.doGetJobNumberList(page: Int, pageSize: Int) {
    val params = mutableMapOf<String, String>().apply {
        // Paging values are part of the signed map, so each page has its own sign; page 2 with
        // size 20 sends page=2&page_size=20.
        this["page"] = page.toString()
        this["page_size"] = pageSize.toString()
        this["ts"] = (System.currentTimeMillis() / 1000).toString()
    }
    // the "sign" query value is computed over all other query parameters
    val result = RxHttpUtil.get("/api/get-company-pnl")
        .addAllQuery(params).addQuery("sign", sha256_HMAC_Map(params))
        .toResponse<JobNumberRespModel>().await()
    jobNumberListLiveData.setValue(result)
}
