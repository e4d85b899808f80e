package com.alberio.component.customer.viewmodel

/**
 * 删除客户产品配置信息异常处理
 */
val CustomerViewModel.doDeleteProductConfigError : (error : Throwable) -> Unit get() = {
    handleError(deleteProductResultLiveData, it)
}
