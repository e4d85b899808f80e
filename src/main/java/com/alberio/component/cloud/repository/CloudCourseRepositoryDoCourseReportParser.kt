package com.alberio.component.cloud.repository

import com.alberio.common.network.parser.ResponseParser

/**
 * 课程上报匹配数据对象
 */
class CloudCourseRepositoryDoCourseReportParser : ResponseParser<Any>()
