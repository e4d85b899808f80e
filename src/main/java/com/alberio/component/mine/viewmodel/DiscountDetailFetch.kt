/*
 * Requests one discount detail by id, adds a sign query from MediaSessionCompat.I0 over the
 * parameters, and posts the parsed result to discountDetailLiveData.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.repository.DiscountDetailResponseParser
import rxhttp.toParser

internal suspend fun MineViewModel.fetchDiscountDetail(id: String) {
    val mineRepository = repository
    val params = linkedMapOf("id" to id).also { it["ts"] = (System.currentTimeMillis() / 1000).toString() }
    val request = RxHttpUtil.get("/api/tools/discount/detail").apply {
        param.apply {
            addAllQuery(params)
            // sign is derived from params alone, so it is not part of the map it is computed from.
            addQuery("sign", MediaSessionCompat.I0(params))
        }
    }
    // If await throws, postSuccess is skipped and the exception leaves this function.
    val bean = request.toParser(DiscountDetailResponseParser()).await()
    postSuccess(discountDetailLiveData, bean)
}
