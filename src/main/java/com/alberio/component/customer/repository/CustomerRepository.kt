package com.alberio.component.customer.repository

import com.alberio.base.base.repository.BaseRepository
import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.customer.model.ProductEquipmentModel
import rxhttp.toResponse

/**
 * The two customer requests the view model hands to a repository: updating a return-visit plan
 * and listing the products configured for a customer.
 */
class CustomerRepository : BaseRepository() {

    /** PUT /api/customer/return: the plan's date, times, way and remark (the visit result). */
    suspend fun doUpdateReturnPlan(customerId: String, returnId: String, date: String, timeStart: String, timeEnd: String, type: Int, remark: String): Any {
        val map = linkedMapOf<String, Any>(
            "customer_id" to customerId,
            "date" to date,
            "remark" to remark,
            "return_id" to returnId,
            "time_end" to timeEnd,
            "time_start" to timeStart,
            "ts" to (System.currentTimeMillis() / 1000).toString(),
            "type" to type
        )
        return RxHttpUtil.putJson("/api/customer/return")
            .addAll(map)
            .add("sign", sha256_HMAC_Map(map))
            .toResponse<Any>()
            .await()
    }

    /** GET /api/customer/provide: the products configured for the customer. */
    suspend fun doGetProductConfigList(customerId: String): CommonRespModel<ProductEquipmentModel>? {
        val map = linkedMapOf("customer_id" to customerId, "ts" to (System.currentTimeMillis() / 1000).toString())
        return RxHttpUtil.get("/api/customer/provide")
            .addAllQuery(map)
            .addQuery("sign", sha256_HMAC_Map(map))
            .toResponse<CommonRespModel<ProductEquipmentModel>>()
            .await()
    }
}
