/*
 * Describes a test subject with nullable identifiers, name and time, plus non-null Int status and
 * isLock.
 */
package com.alberio.component.cloud.model

/**
 * Every String field may be null, but status and score may not.
 */
data class TestSubjectModel(
    val examSetId: String?,
    val examName: String?,
    val examTime: String?,
    val id: String?,
    val status: Int,
    val isLock: Int
)
