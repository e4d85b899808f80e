/*
 * Fetches a customer's base information with a GET request. It passes customer_id, a seconds
 * timestamp and a sign value as query parameters, then gives the CustomerBaseInfoModel response to
 * customerBaseInfoLiveData.
 */
package com.alberio.component.customer.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.customer.model.CustomerBaseInfoModel
import rxhttp.toResponse

/**
 * 获取客户基础信息
 */
suspend fun CustomerViewModel.doGetCustomerBaseInfo(customerId: String) {
    val sourceMap = linkedMapOf("customer_id" to customerId).apply {
        put("ts", (System.currentTimeMillis() / 1000).toString())
    }

    val request = RxHttpUtil.instance.get("/api/customer/base").apply {
        // As a GET, the parameters travel in the URL query rather than a JSON body, unlike the
        // delete and edit calls.
        addAllQuery(sourceMap)
        addQuery("sign", MediaSessionCompat.I0(sourceMap))
    }

    // If the request fails, await throws, so the LiveData is not set on that path.
    val result = request.toResponse<CustomerBaseInfoModel>().await()

    customerBaseInfoLiveData.j(result)
}
