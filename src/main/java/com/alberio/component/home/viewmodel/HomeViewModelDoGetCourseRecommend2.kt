/*
 * Error handler taking a Throwable; its body is empty, so nothing happens.
 */
package com.alberio.component.home.viewmodel

class HomeViewModelDoGetCourseRecommend2 : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
    }
}
