/*
 * Wraps a replaceable, mutable list of ReturnVisitPlanModel entries in one response object.
 */
package com.alberio.component.customer.model

data class ReturnPlanRespModel(
    var list:MutableList<ReturnVisitPlanModel>
)
