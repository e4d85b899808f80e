package com.alberio.component.cloud.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.cloud.model.StudyHistoryRespModel

/**
 * 学习记录匹配数据对象
 */
class CloudCourseRepositoryDoGetStudyHistoryParser : ResponseParser<StudyHistoryRespModel>()
