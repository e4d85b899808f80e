/*
 * Wraps handleException as a Throwable callback and discards whatever that call returns.
 */
package com.alberio.component.mine.viewmodel

private object MineViewModelDoLoginOutError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        handleException(p1)
    }
}
