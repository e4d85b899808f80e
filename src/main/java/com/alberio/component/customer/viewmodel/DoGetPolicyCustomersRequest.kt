/*
 * Requests the policy-customer list with a signed GET and stores the returned CustomerRespModel in
 * policyCustomerLiveData; any failure is thrown from await to the caller.
 */
package com.alberio.component.customer.viewmodel


import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.customer.model.CustomerRespModel

import java.util.LinkedHashMap

import rxhttp.toResponse

/**
 * 类目: 获取保单客户列表
 */
suspend fun CustomerViewModel.doGetPolicyCustomersRequest(
    birthdayStart: String,
    birthdayEnd: String,
    renewalStart: String,
    renewalEnd: String,
    willExpireStart: String,
    willExpireEnd: String,
    hesitationStart: String,
    hesitationEnd: String
) {
    // Keys go in alphabetical order, which LinkedHashMap keeps for both addAllQuery and
    // sha256_HMAC_Map; insert new keys in sorted place.
    val map = LinkedHashMap<String, String>()
    map["birthday_end"] = birthdayEnd
    map["birthday_start"] = birthdayStart
    map["hesitation_end"] = hesitationEnd
    map["hesitation_start"] = hesitationStart
    map["renewal_end"] = renewalEnd
    map["renewal_start"] = renewalStart
    // Seconds, not milliseconds: 12345 ms gives 12.
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    map["will_expire_end"] = willExpireEnd
    map["will_expire_start"] = willExpireStart
    val http = RxHttpUtil.get("/api/customer/policy")
    http.addAllQuery(map)
    // 按全部参数计算签名
    http.addQuery("sign", sha256_HMAC_Map(map))
    http.toResponse<CustomerRespModel>().await().let {
        policyCustomerLiveData.value = it
    }
}
