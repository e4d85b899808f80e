package com.alberio.component.customer.model

/**
 * 客户基本信息
 */
data class CustomerBaseInfoModel(
    val customer_id: String,
    val name: String,
    val certificate_type: Int,
    val certificate_number: String,
    val sex: Int,
    val birthday: String,
    val mobile: String,
    val province_code: String,
    val city_code: String,
    val district_code: String,
    val district: String,
    val address: String,
    val email: String,
    val remark: String
)
