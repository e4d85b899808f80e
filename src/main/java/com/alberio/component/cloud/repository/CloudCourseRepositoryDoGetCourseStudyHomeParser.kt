package com.alberio.component.cloud.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.cloud.model.CourseStudyModel

/**
 * 课程学习首页信息匹配数据对象
 */
class CloudCourseRepositoryDoGetCourseStudyHomeParser : ResponseParser<CourseStudyModel>()
