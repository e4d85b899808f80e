/*
 * Deletes a customer's product configuration by sending provide_id, a seconds timestamp and a sign
 * value in a DELETE JSON request, then passing the awaited response to
 * deleteProductResultLiveData.
 */
package com.alberio.component.customer.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import rxhttp.toResponse

/**
 * 删除客户产品配置信息
 */
suspend fun CustomerViewModel.doDeleteProductConfig(provideId: String){
    val json = linkedMapOf("provide_id" to provideId).apply {
        // Whole seconds, not milliseconds: 12345678 ms becomes "12345".
        put("ts", (System.currentTimeMillis() / 1000).toString())
    }.toSortedMap()

    val request = RxHttpUtil.instance.deleteJson("/api/customer/provide").apply{
        addAll(json)
        add("sign", MediaSessionCompat.I0(json))
    }

    val result = request.toResponse<Any>().await()

    deleteProductResultLiveData.j(result)
}
