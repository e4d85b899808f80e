/*
 * Error callback that ignores the given Throwable and throws a new NullPointerException.
 */
package com.alberio.component.mine.viewmodel

internal class CommissionListThrowingHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        throw NullPointerException()
    }
}
