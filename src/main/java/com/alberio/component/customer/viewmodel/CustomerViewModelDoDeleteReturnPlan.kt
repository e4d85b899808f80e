/*
 * Deletes a customer return plan by sending return_id, a seconds timestamp and a sign value in a
 * DELETE JSON request, then passing the awaited response to deletePlanLiveData.
 */
package com.alberio.component.customer.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import rxhttp.toResponse

/**
 * 删除客户计划
 */
suspend fun CustomerViewModel.doDeleteReturnPlan(returnId : String){
    val sourceMap = linkedMapOf("return_id" to returnId).apply {
        put("ts", (System.currentTimeMillis() / 1000).toString())
    }

    val request = RxHttpUtil.instance.deleteJson("/api/customer/return").apply {
        addAll(sourceMap)
        // Unlike the product deletion, this map is not re-sorted; its insertion order, return_id
        // then ts, already ascends.
        add("sign", MediaSessionCompat.I0(sourceMap))
    }

    val result = request.toResponse<Any>().await()

    deletePlanLiveData.j(result)
}
