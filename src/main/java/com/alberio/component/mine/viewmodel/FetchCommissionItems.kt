/*
 * Suspending fetch of commission entries for one item through /api/forward. It builds the query
 * map, signs it with sha256_HMAC_Map, awaits the parsed response and posts its list to
 * commissionModelsLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.model.CommonRespModel
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.tools.CommissionModel
import com.alberio.common.network.utils.RxHttpUtil
import rxhttp.toResponse

suspend fun MineViewModel.fetchCommissionItems(itemId: String) {
    val map = mutableMapOf("id" to itemId, "method" to "unbrella/appRatioDtoList")
    map["module"] = "product"
    // The timestamp is in whole seconds. It has to be in the map before signing, because the sign
    // is computed over the map's entries.
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // The sign covers the map as it stands here and is sent next to those entries, not inside the
    // signed set.
    val model = RxHttpUtil.get("/api/forward")
        .addAllQuery(map)
        .addQuery("sign", sha256_HMAC_Map(map))
        .toResponse<CommonRespModel<CommissionModel>>()
        .await()
    // When the response is null, null is posted rather than an empty list.
    postSuccess(commissionModelsLiveData, model?.list)
}
