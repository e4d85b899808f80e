/*
 * Sends a GET for the home screen with ts and sign in the query string and stores the parsed
 * HomeModel in homeModelLiveData.
 */
package com.alberio.component.home.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.home.model.HomeModel
import com.alberio.common.utils.sha256_HMAC_Map
import rxhttp.toResponse

internal suspend fun HomeViewModel.requestHomeData() {
    val params = mutableMapOf<String, String>()
    //添加ts\sign
    params["ts"] = (System.currentTimeMillis() / 1000).toString()
    RxHttpUtil.get("/api/home").apply {
        param.addAllQuery(params)
        // sign hashes the same map whose ts was just added, so both agree.
        param.addQuery(
            "sign", sha256_HMAC_Map(params)
        )
    }.run {
        // Runs only if await succeeds; failures propagate as exceptions.
        homeModelLiveData.value = toResponse<HomeModel>().await()
    }
}
