/*
 * Posts a new customer's details as JSON to /api/customer/normal-base with an HMAC-SHA256 "sign"
 * and stores the parsed AddCustomerResultModel in addNormalCustomerLiveData. run builds the
 * parameter map, adds ts, then sends and signs that same map. Any exception from await leaves run
 * before the LiveData is written.
 */
package com.alberio.component.customer.viewmodel


import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.customer.model.AddCustomerResultModel

import rxhttp.toResponse

class AddNormalCustomerRequest(
    private val viewModel: CustomerViewModel,
    private val name: String,
    private val certificateType: Int,
    private val certificateNumber: String,
    private val sex: Int,
    private val birthday: String,
    private val mobile: String,
    private val provinceCode: String,
    private val cityCode: String,
    private val districtCode: String,
    private val address: String,
    private val email: String,
    private val remark: String
) {
    suspend fun run() {
        // Keys are listed alphabetically and linkedMapOf keeps insertion order, so the map is
        // still in key order after ts is appended. The numeric fields go in as decimal strings,
        // e.g. sex 1 becomes "1".
        val parameter = linkedMapOf(
            "address" to address,
            "birthday" to birthday,
            "certificate_number" to certificateNumber,
            "certificate_type" to certificateType.toString(),
            "city_code" to cityCode,
            "district_code" to districtCode,
            "email" to email,
            "mobile" to mobile,
            "name" to name,
            "province_code" to provinceCode,
            "remark" to remark,
            "sex" to sex.toString()
        )

        // Unix time in whole seconds, so 1700000000987 ms becomes "1700000000". It is set before
        // the map is passed to addAll and sha256_HMAC_Map, so both receive it.
        val ts = (System.currentTimeMillis() / 1000).toString()
        parameter["ts"] = ts
        // "sign" is the HMAC-SHA256 signature of the parameters
        val result = RxHttpUtil
            .postJson("/api/customer/normal-base")
            .addAll(parameter)
            .add("sign", sha256_HMAC_Map(parameter))
            .toResponse<AddCustomerResultModel>()
            .await()

        // Reached only when the request and parsing succeed.
        viewModel.addNormalCustomerLiveData.value = result
    }
}
