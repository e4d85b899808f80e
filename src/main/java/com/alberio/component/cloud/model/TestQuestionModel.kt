/*
 * Holds one test question with its option list; only userAnswer and isAnswer can change after
 * construction, and isAnswer starts false.
 */
package com.alberio.component.cloud.model

data class TestQuestionModel(
    val content: String?,
    val examSetId: Long,
    val id: String?,
    val score: String?,
    val topicType: Int,
    var userAnswer: String?,
    var isAnswer: Boolean = false,
    val analysis: String?,
    val itemList: List<AnswerOptionModel>?
)
