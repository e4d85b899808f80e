package com.alberio.component.cloud.repository

import com.alberio.common.network.parser.ResponseParser

/**
 * 课程分享匹配数据对象
 */
class CloudCourseRepositoryDoCourseShareParser : ResponseParser<Any>()
