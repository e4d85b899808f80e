package com.alberio.component.cloud.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.cloud.model.ExamInfoRespModel

/**
 * 获取考试信息匹配数据对象
 */
class ExamRepositoryDoGetExamInfoParser : ResponseParser<ExamInfoRespModel>()
