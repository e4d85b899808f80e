package com.alberio.component.mine.viewmodel

import com.alberio.base.base.BaseViewModel
import com.hjq.toast.ToastUtils

/**
 * Only shows the error; the page state is left unchanged.
 */
val requestPlanListError: (Throwable) -> Unit = {
    ToastUtils.show(BaseViewModel.errorMessage(it))
}
