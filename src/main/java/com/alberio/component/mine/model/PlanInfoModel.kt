/*
 * Holds plan details; amount and fee may be null, and holder defaults to empty when omitted.
 */
package com.alberio.component.mine.model

data class PlanInfoModel(
    val product: String,//产品名称
    val amount: String?,
    val fee: String?,
    val agent: String,//代理人
    val holder: String? = ""
)
