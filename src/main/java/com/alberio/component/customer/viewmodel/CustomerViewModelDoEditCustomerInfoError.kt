package com.alberio.component.customer.viewmodel

/**
 * 修改客户基础信息异常处理
 */
val CustomerViewModel.doEditCustomerInfoError : (error : Throwable) -> Unit get() = {
    handleError(editCustomerInfoLiveData, it)
}
