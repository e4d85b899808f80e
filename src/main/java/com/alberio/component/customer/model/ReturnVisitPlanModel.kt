/*
 * Serializable visit plan entry; only return_id and identify are nullable, and only return_id and
 * date are reassignable.
 */
package com.alberio.component.customer.model

import java.io.Serializable

data class ReturnVisitPlanModel(
    var return_id: String?,
    var date:String,
    val time_start:String,
    val time_end:String,
    val type:Int,
    val result:String,
    val identify:String?
):Serializable
