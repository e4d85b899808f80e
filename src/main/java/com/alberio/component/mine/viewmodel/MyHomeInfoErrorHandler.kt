/*
 * Singleton handler that ignores every Throwable it receives.
 */
package com.alberio.component.mine.viewmodel

object MyHomeInfoErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
