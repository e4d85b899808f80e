package com.alberio.component.cloud.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.cloud.model.ExamListRespModel

/**
 * 获取考试列表匹配数据对象
 */
class ExamRepositoryDoGetExamListParser : ResponseParser<ExamListRespModel>()
