/*
 * Posts a customer's visit plan to /api/customer/return with an HMAC-SHA256 "sign". The plan is
 * made up of the date, the start and end times, the type and identify. The parsed
 * AddVisitPlanResultModel goes into addPlanLiveData, and errors from await leave run before that
 * assignment.
 */
package com.alberio.component.customer.viewmodel


import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.customer.model.AddVisitPlanResultModel

import rxhttp.toResponse

class AddReturnPlanRequest(
    private val viewModel: CustomerViewModel,
    private val customerId: String,
    private val date: String,
    private val timeStart: String,
    private val timeEnd: String,
    private val type: Int,
    private val identify: String
) {
    suspend fun run() {
        val parameter = linkedMapOf<String, Any>(
            "customer_id" to customerId,
            "date" to date,
            "identify" to identify,
            "time_end" to timeEnd,
            "time_start" to timeStart,
        ).also {
            // Unix time in whole seconds, set before the map reaches sha256_HMAC_Map.
            val ts = (System.currentTimeMillis() / 1000).toString()
            it["ts"] = ts
            // type stays an Int, which the Any value type allows. After ts and type are appended,
            // the keys are still in alphabetical order: customer_id, date, identify, time_end,
            // time_start, ts, type.
            it["type"] = type
        }

        // "sign" is the HMAC-SHA256 signature of the parameters
        val result = RxHttpUtil.postJson("/api/customer/return")
            .addAll(parameter)
            .add("sign", sha256_HMAC_Map(parameter))
            .toResponse<AddVisitPlanResultModel>()
            .await()

        viewModel.addPlanLiveData.value = result
    }
}
