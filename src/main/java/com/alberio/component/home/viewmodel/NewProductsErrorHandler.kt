/*
 * A stateless singleton callback that drops every throwable, so no toast or state change follows.
 */
package com.alberio.component.home.viewmodel

object NewProductsErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // 忽略异常
    }
}
