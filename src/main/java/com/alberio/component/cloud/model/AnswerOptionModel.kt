/*
 * Holds one answer option with its topic id, content, label, sort order and isRight value.
 */
package com.alberio.component.cloud.model

data class AnswerOptionModel(
    val examSetTopicId: String?,
    val isRight: Int,
    val optionContent: String?,
    val sort: Int,
    val topicLabel: String?
)
