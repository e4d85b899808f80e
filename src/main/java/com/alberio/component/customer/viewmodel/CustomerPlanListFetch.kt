/*
 * Loads one customer's plans with a signed GET to /api/customer/plan and publishes the response on
 * customerPlanListLiveData. The parameters are built, sorted, signed, and then sent with the
 * signature as an extra query entry.
 */
package com.alberio.component.customer.viewmodel


import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.model.PlanModel
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.customer.model.CustomerPlanRespModel

import rxhttp.wrapper.param.toResponse

internal suspend fun CustomerViewModel.CustomerPlanListFetch(customerId: String) {
    val map = hashMapOf("customer_id" to customerId)
    // This is Unix time in whole seconds by integer division; for example, 12345678 ms becomes
    // "12345".
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // query parameters are sent and signed in key order
    val params = map.toSortedMap()
    //生成签名
    val sign = sha256_HMAC_Map(params)
    // If await throws, the assignment below is skipped and the LiveData keeps its previous value.
    val resp = RxHttpUtil.get("/api/customer/plan")
        .addAllQuery(params)
        .addQuery("sign", sign)
        .toResponse<CustomerPlanRespModel<PlanModel>>()
        .await()
    // The value is set directly, so this must run on the main thread as LiveData.setValue
    // requires.
    customerPlanListLiveData.value = resp
}
