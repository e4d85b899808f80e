package com.alberio.component.cloud.repository

import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.cloud.model.TestRecordModel

/**
 * 获取考试记录列表匹配数据对象
 */
class ExamRepositoryDoGetTestRecordListParser : ResponseParser<CommonRespModel<TestRecordModel>>()
