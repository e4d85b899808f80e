package com.alberio.component.customer.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.customer.model.CustomerBaseInfoModel
import rxhttp.wrapper.param.toResponse

suspend fun CustomerViewModel.getCustomerBaseInfo(customerId: String) {
    val map = LinkedHashMap<String, Any>()
    map["customer_id"] = customerId
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    val http = RxHttpUtil.get("/api/customer/base")
    // This is a GET, so parameters go in the query string. sign is appended as one more query
    // parameter after sha256_HMAC_Map reads the map.
    http.param.addAllQuery(map)
    // request signature over all parameters (sha256 HMAC)
    val sign = sha256_HMAC_Map(map)
    http.param.addQuery("sign", sign)
    val model = http.toResponse<CustomerBaseInfoModel>().await()
    customerBaseInfoLiveData.value = model
}
