/*
 * Checks for an app update through a timestamp-signed GET and publishes the CommonUpgradeModel on
 * updateModelLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.model.CommonUpgradeModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import rxhttp.toResponse

/**
 * 检查软件更新
 */
internal suspend fun MineViewModel.doGetUpdate() {
    val params = LinkedHashMap<String, String>()
    params["ts"] = (System.currentTimeMillis() / 1000).toString()
    // await throws on a failed request, so updateModelLiveData is then left untouched.
    val respModel = RxHttpUtil.get("/api/my/update")
        .addAllQuery(params)
        .addQuery("sign", sha256_HMAC_Map(params))
        .toResponse<CommonUpgradeModel>()
        .await()
    updateModelLiveData.value = respModel
}
