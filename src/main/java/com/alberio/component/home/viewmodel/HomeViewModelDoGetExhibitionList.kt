/*
 * Sends a signed GET for exhibitions, parses the CommonRespModel envelope of
 * ExhibitionFolderModel, and stores only its list in exhibitionModelsLiveData.
 */
package com.alberio.component.home.viewmodel

import com.alberio.common.model.CommonRespModel
import com.alberio.component.home.model.ExhibitionFolderModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import rxhttp.toResponse

internal suspend fun HomeViewModel.requestExhibitionList() {
    val params = mutableMapOf<String, String>()
    //添加ts\sign
    params["ts"] = (System.currentTimeMillis() / 1000).toString()
    RxHttpUtil.get("/api/home/exhibition").apply {
        param.addAllQuery(params)
        // sign is derived from params, so it matches the ts query value added above.
        param.addQuery(
            "sign", sha256_HMAC_Map(params)
        )
    }.run {
        toResponse<CommonRespModel<ExhibitionFolderModel>>().await()
    }.let {
        // The safe call stores null when the response is null, instead of throwing.
        exhibitionModelsLiveData.value = it?.list
    }
}
