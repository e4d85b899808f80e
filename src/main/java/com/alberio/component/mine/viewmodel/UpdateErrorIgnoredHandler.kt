package com.alberio.component.mine.viewmodel

import com.alberio.base.base.BaseViewModel

/**
 *
 * 忽略检查更新异常
 */
internal object UpdateErrorIgnoredHandler : Function1<Throwable, Unit> {
    /**
     * Invokes the function with the specified argument.
     */
    override fun invoke(error: Throwable) {
        // The failure only passes through BaseViewModel.errorMessage, with no toast and no stateLiveData
        // change.
        BaseViewModel.errorMessage(error)
    }
}
