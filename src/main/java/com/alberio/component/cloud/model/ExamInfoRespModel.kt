/*
 * Carries one exam's details as plain values; its String fields may be null, while Int fields such
 * as isLock and isStudy never are.
 */
package com.alberio.component.cloud.model

data class ExamInfoRespModel(
    val passGrade: String?,
    val courseId: String?,
    val examName: String?,
    val totalGrade: String?,
    val topicCount: Int,
    val alreExamNum: Int,
    val examNum: Int,
    val examTime: Int,
    val isLock: Int,
    val courseName: String?,
    val studyTime: Int,
    val unStudyTime: Int,
    val isStudy: Int,
)
