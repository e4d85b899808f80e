package com.alberio.component.customer.viewmodel

/**
 * 获取客户基础信息异常处理
 */
val CustomerViewModel.doGetCustomerBaseInfoError : (error : Throwable) -> Unit get() = {
    handleError(customerBaseInfoLiveData, it)
}
