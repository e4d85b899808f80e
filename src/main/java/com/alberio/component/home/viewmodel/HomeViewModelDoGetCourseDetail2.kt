/*
 * Error handler that takes a Throwable and does nothing with it.
 */
package com.alberio.component.home.viewmodel

class HomeViewModelDoGetCourseDetail2 : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
    }
}
