package com.alberio.component.cloud.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.cloud.model.CourseRecommendRespModel

/**
 * 获取课程推荐匹配对象
 */
class CloudCourseRepositoryDoGetCourseRecommendParser : ResponseParser<CourseRecommendRespModel>()
