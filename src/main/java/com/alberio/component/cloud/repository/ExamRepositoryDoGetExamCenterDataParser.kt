package com.alberio.component.cloud.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.cloud.model.ExamCenterModel

/**
 * 获取考试中心信息匹配数据对象
 */
class ExamRepositoryDoGetExamCenterDataParser : ResponseParser<ExamCenterModel>()
