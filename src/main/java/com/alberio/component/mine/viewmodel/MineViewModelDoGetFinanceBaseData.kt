/*
 * Fetches the wealth index summary from the finance module through a signed call to /api/forward
 * and sets it on baseFinanceModelLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.BaseFinanceModel
import rxhttp.toResponse

suspend fun MineViewModel.doGetFinanceBaseData() {
    val params = linkedMapOf("method" to "myWealth/getMyWealthIndex", "module" to "finance").apply {
        this["ts"] = (System.currentTimeMillis() / 1000).toString()
    }
    // the "sign" query value is computed over all other query parameters
    val model = RxHttpUtil.get("/api/forward")
        .addAllQuery(params).addQuery("sign", sha256_HMAC_Map(params))
        .toResponse<BaseFinanceModel>().await()
    // This uses setValue rather than postSuccess, so the caller must resume on the main thread.
    baseFinanceModelLiveData.setValue(model)
}
