/*
 * Fetches one page of WealthModel entries for a given month using a signed, timestamped query and
 * publishes the list to myWealthModelLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.WealthModel
import rxhttp.toResponse

suspend fun MineViewModel.doGetMyWealth(month: String,page:Int,pageSize:Int) {
    val map = linkedMapOf<String, String>()
    map["month"] = month
    map["page"] = page.toString()
    map["page_size"] = pageSize.toString()
    // Timestamp in seconds
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    val list = RxHttpUtil.get("/api/wealth")
        .addAllQuery(map)
        .addQuery("sign", sha256_HMAC_Map(map))
        .toResponse<List<WealthModel>>()
        .await()
    myWealthModelLiveData.value = list
}
