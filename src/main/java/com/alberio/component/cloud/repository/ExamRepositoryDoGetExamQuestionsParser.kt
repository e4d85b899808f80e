package com.alberio.component.cloud.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.cloud.model.AnswerRespModel

/**
 * 获取考试问题匹配数据对象
 */
class ExamRepositoryDoGetExamQuestionsParser : ResponseParser<AnswerRespModel>()
