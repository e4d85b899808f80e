/*
 * Error callback taking a Throwable; invoking it has no effect.
 */
package com.alberio.component.mine.viewmodel

internal object LoginOutErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
