/*
 * Policy notice details: text fields may be null, while both promote codes and company_type are
 * non-null Ints.
 */
package com.alberio.component.mine.model.order

data class PolicyNoticeInfoModel(
    val policy_id: String?,
    val product_name: String?,
    val holder_name: String?,
    val holder_mobile: String?,
    val certificate_number: String?,
    val promote_province_code: Int,
    val promote_city_code: Int,
    val company_id: String?,
    val company_type: Int
)
