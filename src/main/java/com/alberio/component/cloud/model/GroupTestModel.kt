/*
 * Describes one test group with its parent exam type, userId, status and lock flag, and typeName
 * is its only non-null string.
 */
package com.alberio.component.cloud.model

data class GroupTestModel(
    val endAt: String?,
    val examCount: Int,
    val examTypeId: String?,
    //ID
    val id: String?,
    // -1 when not given
    val isLock: Int = -1,
    val parentExamTypeId: String?,
    val parentExamTypeName: String?,
    val status: Int,
    val typeName: String,
    val userId: String?,
    val introduction:String?
)
