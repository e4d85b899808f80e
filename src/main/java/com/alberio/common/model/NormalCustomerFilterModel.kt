package com.alberio.common.model

/**
 * 普通客户筛选入参
 */
data class NormalCustomerFilterModel(
    var birthday_start: String = "",
    var birthday_end: String = "",
    var visit_start: String = "", //客户跟进提醒
    var visit_end: String = "",//客户跟进提醒结束时间
    var has_order: Int = -1, //订单状态
    var has_plan: Int = -1//计划状态
)
