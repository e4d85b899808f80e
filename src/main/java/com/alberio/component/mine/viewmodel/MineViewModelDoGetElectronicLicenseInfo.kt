/*
 * Requests electronic license info from /api/forward with method, module and ts signed, then
 * stores the parsed model in electronicLicenseModelLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.tools.ElectronicLicenseModel
import rxhttp.toResponse

suspend fun MineViewModel.doGetElectronicLicenseInfo() {
    val params = linkedMapOf("method" to "user/getElectronicLicenseInfo", "module" to "org").apply {
        // Every field must be in params before the chain below, which both sends and signs this
        // same map.
        this["ts"] = (System.currentTimeMillis() / 1000).toString()
    }
    // the "sign" query value is computed over all other query parameters
    val result = RxHttpUtil.get("/api/forward")
        .addAllQuery(params).addQuery("sign", sha256_HMAC_Map(params))
        .toResponse<ElectronicLicenseModel>()
        .await()
    // setValue needs the main thread, so the coroutine must resume there after await.
    electronicLicenseModelLiveData.setValue(result)
}
