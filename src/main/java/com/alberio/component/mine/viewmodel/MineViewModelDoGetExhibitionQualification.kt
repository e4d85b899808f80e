/*
 * Loads the user's exhibition qualification from /api/forward with a signed GET and publishes it
 * with postSuccess. Failures go to the paired handleError call on exhibitionQualifyModelLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.menu.ExhibitionQualificationModel
import rxhttp.toResponse

suspend fun MineViewModel.doGetExhibitionQualification() {
    // linkedMapOf keeps insertion order, so the query reads method, module, ts, then sign.
    val params = linkedMapOf("method" to "user/getUserExhibitionInfo", "module" to "org").apply {
        this["ts"] = (System.currentTimeMillis() / 1000).toString()
    }
    // the "sign" query value is computed over all other query parameters
    val result = RxHttpUtil.get("/api/forward")
        .addAllQuery(params).addQuery("sign", sha256_HMAC_Map(params))
        .toResponse<ExhibitionQualificationModel>()
        .await()
    postSuccess(exhibitionQualifyModelLiveData, result)
}
