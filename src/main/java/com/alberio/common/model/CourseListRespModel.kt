/*
 * Wraps a mutable list of CourseModel items as one response object.
 */
package com.alberio.common.model

data class CourseListRespModel(
        val list: MutableList<CourseModel>
)
