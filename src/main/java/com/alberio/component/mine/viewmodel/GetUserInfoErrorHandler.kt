/*
 * Error callback for a Throwable; its empty body does nothing.
 */
package com.alberio.component.mine.viewmodel

internal object GetUserInfoErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
