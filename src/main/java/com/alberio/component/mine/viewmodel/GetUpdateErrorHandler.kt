/*
 * Error callback for a Throwable; its body leaves the error unhandled.
 */
package com.alberio.component.mine.viewmodel

internal object GetUpdateErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
