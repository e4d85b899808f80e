package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.BaseFinanceModel
import rxhttp.toResponse

suspend fun MineViewModel.doGetFinanceBaseData() {
    val params = linkedMapOf("method" to "myWealth/getMyWealthIndex", "module" to "finance").apply {
        this["ts"] = (System.currentTimeMillis() / 1000).toString()
    }
    // the "sign" query value is computed over all other query parameters
    val model = RxHttpUtil.get("/api/forward")
        .addAllQuery(params).addQuery("sign", MediaSessionCompat.I0(params))
        .toResponse<BaseFinanceModel>().await()
    baseFinanceModelLiveData.setValue(model)
}
