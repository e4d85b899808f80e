/*
 * Stateless Throwable callback whose invoke does nothing, so the failure is dropped silently.
 */
package com.alberio.component.cloud.viewmodel

internal object CloudCourseViewModelDoCourseReportError : Function1<Throwable, Unit> {
    override operator fun invoke(throwable: Throwable) {
        //上报失败时不做提示
    }
}
