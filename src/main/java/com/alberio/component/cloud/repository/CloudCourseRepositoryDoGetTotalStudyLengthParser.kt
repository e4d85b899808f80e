package com.alberio.component.cloud.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.cloud.model.TotalStudyLengthModel

/**
 * 获取总学习时长匹配数据对象
 */
class CloudCourseRepositoryDoGetTotalStudyLengthParser : ResponseParser<TotalStudyLengthModel>()
