package com.alberio.component.home.viewmodel

import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.utils.RxHttpUtil
import rxhttp.toResponse

internal suspend fun HomeViewModel.doGetExhibitionList() {
    val params = mutableMapOf<String, String>()
    //添加ts\sign
    params["ts"] = (System.currentTimeMillis() / 1000).toString()
    RxHttpUtil.get("/api/home/exhibition").apply {
        param.addAllQuery(params)
        // The sign covers ts alone and is added after it.
        param.addQuery(
            "sign", sha256_HMAC_Map(params)
        )
    }.run {
        toResponse<CommonRespModel>().await()
    }.let {
        // A null response or a missing list leaves null here, not an empty list.
        exhibitionModelsLiveData.value = it?.list
    }
}
