package com.alberio.component.cloud.repository

import com.alberio.common.model.CommonNullRespModel
import com.alberio.common.network.parser.ResponseParser

/**
 * 课程打卡匹配数据对象
 */
class CloudCourseRepositoryDoCourseCheckInParser : ResponseParser<CommonNullRespModel>()
