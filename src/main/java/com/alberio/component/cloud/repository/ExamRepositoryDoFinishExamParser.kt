package com.alberio.component.cloud.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.cloud.model.ExamScoreModel

/**
 * 完成考试匹配数据对象
 */
class ExamRepositoryDoFinishExamParser : ResponseParser<ExamScoreModel>()
