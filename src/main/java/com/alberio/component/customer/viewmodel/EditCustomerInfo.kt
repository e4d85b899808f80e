package com.alberio.component.customer.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.toResponse

suspend fun CustomerViewModel.editCustomerInfo(
    customerId: String,
    customerName: String,
    certificateType: Int,
    certificateNumber: String,
    sex: Int,
    birthday: String,
    mobile: String,
    provinceCode: String,
    cityCode: String,
    districtCode: String,
    address: String,
    email: String,
    remark: String
) {
    // Keys are inserted alphabetically, and LinkedHashMap keeps insertion order. Add any new key
    // in sequence to keep that order.
    val map = LinkedHashMap<String, Any>()
    map["address"] = address
    map["birthday"] = birthday
    map["certificate_number"] = certificateNumber
    // Ints are converted to strings, so every value in map is a String.
    map["certificate_type"] = certificateType.toString()
    map["city_code"] = cityCode
    map["customer_id"] = customerId
    map["district_code"] = districtCode
    map["email"] = email
    map["mobile"] = mobile
    map["name"] = customerName
    map["province_code"] = provinceCode
    map["remark"] = remark
    map["sex"] = sex.toString()
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // PUT with a JSON body. All thirteen fields plus ts go into both the body and sha256_HMAC_Map, and sign is
    // appended last.
    val http = RxHttpUtil.putJson("/api/customer/base")
    (http.param as JsonParam).addAll(map)
    // request signature over all parameters (sha256 HMAC)
    val sign = sha256_HMAC_Map(map)
    (http.param as JsonParam).add("sign", sign)
    val result = http.toResponse<Any>().await()
    editCustomerInfoLiveData.value = result
}
