package com.alberio.component.cloud.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.cloud.model.TestQuestionResultModel

/**
 * 获取考试结果列表匹配数据对象
 */
class ExamRepositoryDoGetExamResultListParser : ResponseParser<TestQuestionResultModel>()
