/*
 * Fetches one page of proposals filtered by keyword and creation range with a signed GET request,
 * then keeps only the response's list for planListLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.model.CommonRespModel
import com.alberio.common.model.PlanModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import rxhttp.toResponse

suspend fun MineViewModel.doGetPlanList(pages: Int, pageSize: Int, keyword: String, createdStart: String, createdEnd: String) {
    val map = linkedMapOf("created_end" to createdEnd, "created_start" to createdStart)
    map["keyword"] = keyword
    map["page_size"] = pageSize.toString()
    map["pages"] = pages.toString()
    // The keys are inserted in alphabetical order, so the query and the signature see them in the
    // same sequence.
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // The query is signed with a hash computed over the same parameters
    val model = RxHttpUtil.get("/api/proposal")
        .addAllQuery(map)
        .addQuery("sign", sha256_HMAC_Map(map))
        .toResponse<CommonRespModel<PlanModel>>()
        .await()
    // If the model is null, the safe call stores null; otherwise only its list field is kept.
    planListLiveData.setValue(model?.list)
}
