package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.tools.ElectronicLicenseModel
import rxhttp.toResponse

suspend fun MineViewModel.doGetElectronicLicenseInfo() {
    // linkedMapOf keeps insertion order, so the parameters are added as method, module, then ts.
    val params = linkedMapOf("method" to "user/getElectronicLicenseInfo", "module" to "org").apply {
        this["ts"] = (System.currentTimeMillis() / 1000).toString()
    }
    // the "sign" query value is computed over all other query parameters
    val result = RxHttpUtil.get("/api/forward")
        .addAllQuery(params).addQuery("sign", MediaSessionCompat.I0(params))
        .toResponse<ElectronicLicenseModel>()
        .await()
    // Not reached if await throws.
    electronicLicenseModelLiveData.setValue(result)
}
