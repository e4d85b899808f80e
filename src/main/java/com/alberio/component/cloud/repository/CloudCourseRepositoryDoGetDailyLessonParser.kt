package com.alberio.component.cloud.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.cloud.model.DailyLessonRespModel

/**
 * 每日课程匹配数据对象
 */
class CloudCourseRepositoryDoGetDailyLessonParser : ResponseParser<DailyLessonRespModel>()
