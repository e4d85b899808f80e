/*
 * Carries an answer session's id, exam time, topic count, current topic id and nullable topic
 * list.
 */
package com.alberio.component.cloud.model

data class AnswerRespModel(
    val examTime: Long,
    val currentTopicId: String?,
    val id: String?,
    val topicCount: Int,
    val topicList: List<TestQuestionModel>?
)
