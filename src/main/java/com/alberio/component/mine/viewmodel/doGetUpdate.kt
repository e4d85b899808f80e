package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.model.CommonUpgradeModel
import com.alberio.common.network.utils.RxHttpUtil
import rxhttp.toResponse

/**
 * 检查软件更新
 */
internal suspend fun MineViewModel.doGetUpdate() {
    val params = LinkedHashMap<String, String>()
    params["ts"] = (System.currentTimeMillis() / 1000).toString()
    // Keys added outside params are not signed.
    val respModel = RxHttpUtil.get("/api/my/update")
        .addAllQuery(params)
        .addQuery("sign", MediaSessionCompat.I0(params))
        .toResponse<CommonUpgradeModel>()
        .await()
    // Written directly, not through a getter; setValue needs the main thread.
    updateModelLiveData.value = respModel
}
