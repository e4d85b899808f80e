/*
 * Holds a lambda that shows a fixed deletion-success toast through ToastUtils.
 */
package com.alberio.component.customer.ui.product

import com.hjq.toast.ToastUtils

val deleteSuccessToast: () -> Unit = {
  ToastUtils.show("删除成功")
}
