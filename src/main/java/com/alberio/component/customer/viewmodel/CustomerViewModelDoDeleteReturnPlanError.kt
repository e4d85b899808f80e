package com.alberio.component.customer.viewmodel

/**
 * 删除客户计划异常处理
 */
val CustomerViewModel.doDeleteReturnPlanError : (error : Throwable) -> Unit get() = {
    showError(deletePlanLiveData, it)
}
