package com.alberio.common.model

/**
 * 保单客户筛选入参（各区间的起止日期，"" 为不限）
 */
data class PolicyCustomerFilterModel(
    var birthday_start: String = "",
    var birthday_end: String = "",
    var renewal_start: String = "", //续期
    var renewal_end: String = "",
    var will_expire_start: String = "", //即将到期
    var will_expire_end: String = "",
    var hesitation_start: String = "", //犹豫期
    var hesitation_end: String = ""
)
