package com.alberio.component.customer.model

/**
 * 客户须待办列表的响应
 */
data class CustomerPlanRespModel<T>(
    val list: List<T>?,
    val add_url:String?
)
