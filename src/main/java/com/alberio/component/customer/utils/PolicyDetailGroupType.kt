package com.alberio.component.customer.utils

/**
 * 保单详情分组
 */
enum class PolicyDetailGroupType {
    /*基础信息*/
    GROUP_BASE_INFO,
    /*投保人信息*/
    GROUP_POLICYHOLDER_INFO,
    /*被保人信息*/
    GROUP_INSURED_INFO,
    /*产品信息*/
    GROUP_PRODUCT_INFO,
    /*受益人信息*/
    GROUP_BENEFICIARY_INFO,
    /*续交缴费*/
    GROUP_PAYMENT_INFO,
}
