package com.alberio.common.utils

/**
 * 客户类型
 */
enum class CustomerType {
    POLICY_CUSTOMER,//保单客户
    ORDINARY_CUSTOMER,//普通客户
    NONE
}
