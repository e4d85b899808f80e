package com.alberio.component.cloud.repository

import com.alberio.common.model.CourseDetailModel
import com.alberio.common.network.parser.ResponseParser

/**
 * 获取课程详情匹配数据对像
 */
class CloudCourseRepositoryDoGetCourseDetailParser : ResponseParser<CourseDetailModel>()
