/*
 * Stores a test record's name, identifiers, time strings, right count, score and status, without
 * any question list.
 */
package com.alberio.component.cloud.model

data class TestRecordModel(
    val examName: String?,
    val examSetId: String?,
    val examTypeUserListId: String?,
    val id: String?,
    val rightCount: Int,
    val beginAt: String?,
    val commitAt: String?,
    val endAt: String?,
    val score: Int,
    val status: Int
)
