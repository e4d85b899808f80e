/*
 * Fetches one page of companies matching a name with a signed GET, then stores the parsed response
 * directly through orgListLiveData.setValue rather than through a shared success helper.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.OrgListRespModel
import rxhttp.toResponse

suspend fun MineViewModel.doGetOrgList(name: String, page: Int, pageSize: Int) {
    val map = linkedMapOf("name" to name)
    map["page"] = page.toString()
    map["page_size"] = pageSize.toString()
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // The query is signed with a hash computed over the same parameters
    val model = RxHttpUtil.get("/api/get-company-list-by-org-id")
        .addAllQuery(map)
        .addQuery("sign", sha256_HMAC_Map(map))
        .toResponse<OrgListRespModel>()
        .await()
    // A failed request throws from await, so this assignment is skipped.
    orgListLiveData.setValue(model)
}
