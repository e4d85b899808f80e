/*
 * Holds one test attempt's result: time strings, identifiers, right and topic counts, scores,
 * status and an optional question list.
 */
package com.alberio.component.cloud.model

/**
 * Every String field and the list may be null, but the Int counts and scores may not.
 */
data class TestQuestionResultModel(
    val beginAt: String?,
    val commitAt: String?,
    val endAt: String?,
    val examName: String?,
    val examSetId: String?,
    val examTypeUserListId: String?,
    val id: String?,
    val rightCount: Int,
    val score: Int,
    val status: Int,
    val totalScore: Int,
    val totalTopicCount: Int,
    val userId: String?,
    val topicList: List<TestQuestionModel>?
)
