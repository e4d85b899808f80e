package com.alberio.component.mine.model.wealth

/**
 *     desc   : 首年佣金保单
 */
data class InitialCommissionPolicyModel(
    val holder: String?,
    val id: String?,
    val policy_id: String?,
    val product_name: String?,
    val status_id: String?,
    val accept_date: String?
)
