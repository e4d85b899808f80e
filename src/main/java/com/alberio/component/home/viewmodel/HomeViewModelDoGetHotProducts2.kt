/*
 * Error handler whose invoke accepts a Throwable and has an empty body.
 */
package com.alberio.component.home.viewmodel

class HomeViewModelDoGetHotProducts2 : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {

    }
}
