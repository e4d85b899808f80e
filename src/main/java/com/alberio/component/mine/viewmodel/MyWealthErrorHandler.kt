/*
 * The protected constructor blocks creation from outside; invoke ignores p1.
 */
package com.alberio.component.mine.viewmodel

class MyWealthErrorHandler protected constructor() : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Always throws.
        throw NullPointerException()
    }
}
