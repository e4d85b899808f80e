/*
 * Sorts GroupTestModel entries into three nullable lists, named pre, fail and pass.
 */
package com.alberio.component.cloud.model

data class ExamCenterModel(
    val preExamList: List<GroupTestModel>?,
    val failExamList: List<GroupTestModel>?,
    val passExamList:List<GroupTestModel>?
)
