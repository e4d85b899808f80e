/*
 * Error callback for the study report request; it takes no action on the error.
 */
package com.alberio.component.cloud.viewmodel

/**
 * 保存用户课程学习数据
 */
internal object CourseReportErrorHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
    }

}
