/*
 * Updates a customer's base details with a PUT request to /api/customer/base, carrying every
 * field, a seconds timestamp and a sign value. The awaited response goes to
 * editCustomerInfoLiveData; a failure throws from await instead.
 */
package com.alberio.component.customer.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import rxhttp.toResponse

/**
 * 修改客户基础信息
 */
suspend fun CustomerViewModel.doEditCustomerInfo(
    customerId : String,
    name : String,
    certificateType : Int,
    certificateNumber : String,
    sex : Int,
    birthday : String,
    mobile : String,
    provinceCode : String,
    cityCode : String,
    districtCode : String,
    address : String,
    email : String,
    remark : String
){
    val sourceMap =
        linkedMapOf("address" to address, "birthday" to birthday).apply {
            put("certificate_number", certificateNumber)
            // Numeric fields are converted to strings so that every value in the map is a String.
            put("certificate_type", certificateType.toString())
            put("city_code", cityCode)
            put("customer_id", customerId)
            put("district_code", districtCode)
            put("email", email)
            put("mobile", mobile)
            put("name", name)
            put("province_code", provinceCode)
            put("remark", remark)
            put("sex", sex.toString())
            put("ts", (System.currentTimeMillis() / 1000).toString())
        }

    val request = RxHttpUtil.instance.putJsonBase("/api/customer/base").apply {
        addAll(sourceMap)
        // sign is computed over sourceMap before it is added, so sign itself is not part of that
        // input.
        add("sign", MediaSessionCompat.I0(sourceMap))
    }

    val result = request.toResponse<Any>().await()

    editCustomerInfoLiveData.j(result)
}
