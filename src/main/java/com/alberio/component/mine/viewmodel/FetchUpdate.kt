/*
 * Checks for an app update with a signed query that holds only ts, and stores the parsed
 * CommonUpgradeModel, which may be null, in updateModelLiveData.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.MutableLiveData
import com.alberio.common.model.CommonUpgradeModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.repository.`MineRepository$doGetUpdate$$inlined$toResponse$1`
import rxhttp.toParser

/**
 * 检查版本更新
 */
internal suspend fun MineViewModel.fetchUpdate() {
    val map = LinkedHashMap<String, Any>()
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // await suspends the caller until the response is parsed, so updateModelLiveData is set only
    // after the request succeeds.
    val model = RxHttpUtil.get("/api/my/update")
        .addAllQuery(map)
        .addQuery("sign", MediaSessionCompat.K0(map))
        .toParser(`MineRepository$doGetUpdate$$inlined$toResponse$1`())
        .await()
    (updateModelLiveData as MutableLiveData<CommonUpgradeModel?>).j(model)
}
