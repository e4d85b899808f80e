/*
 * Wraps a nullable TestSubjectModel list together with its typeName, introduction, endAt and
 * status.
 */
package com.alberio.component.cloud.model

data class ExamListRespModel(
    val typeName: String?,
    val introduction: String?,
    val endAt: String?,
    val status: Int,
    val list: List<TestSubjectModel>?
)
