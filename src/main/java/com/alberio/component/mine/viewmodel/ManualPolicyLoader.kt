/*
 * Fetches one page of the manual policy list and posts the parsed PolicyListRespModel to the
 * policy list LiveData through postSuccess.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.PolicyListRespModel
import rxhttp.toResponse

suspend fun MineViewModel.loadManualPolicy(page: Int, pageSize: Int) {
    val repository = mRepository
    // LinkedHashMap keeps page, page_size and ts in insertion order for both addAllQuery and I0.
    val map: MutableMap<String, String> = LinkedHashMap()
    map["page"] = page.toString()
    map["page_size"] = pageSize.toString()
    // The timestamp is in whole seconds, so 5999 ms becomes "5".
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    //拼接 签名sign
    val httpRequest = RxHttpUtil.get("/api/policy/life/manual")
    httpRequest.addAllQuery(map)
    // I0 runs before "sign" is added, so its input holds only page, page_size and ts.
    val sign = MediaSessionCompat.I0(map)
    httpRequest.addQuery("sign", sign)
    val data = httpRequest.toResponse<PolicyListRespModel>().await()
    postSuccess(getPolicyListLiveData(), data)
}
