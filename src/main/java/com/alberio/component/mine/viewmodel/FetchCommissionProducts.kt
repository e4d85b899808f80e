/*
 * Suspending product-list fetch through /api/forward. The filter arguments become query
 * parameters, the map is signed with sha256_HMAC_Map, and the response list is posted to
 * discountListLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.model.CommonRespModel
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.InsuranceModel
import com.alberio.common.network.utils.RxHttpUtil
import rxhttp.toResponse

suspend fun MineViewModel.fetchCommissionProducts(type: Int, name: String, ids: String, gid: String) {
    // gid is sent as category and ids as company_ids. Further down, type is sent as its decimal
    // string.
    val map = mutableMapOf("category" to gid, "company_ids" to ids)
    map["method"] = "getProductListInfo"
    map["module"] = "product"
    map["name"] = name
    // ts has to be added before signing, since the sign covers every entry in the map.
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    map["type"] = type.toString()
    val model = RxHttpUtil.get("/api/forward")
        .addAllQuery(map)
        .addQuery("sign", sha256_HMAC_Map(map))
        .toResponse<CommonRespModel<InsuranceModel>>()
        .await()
    // When the response is null, null is posted.
    postSuccess(discountListLiveData, model?.list)
}
