package com.alberio.component.cloud.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.cloud.model.NewsRespModel

/**
 * 获取新闻列表匹配数据对象
 */
class CloudCourseRepositoryDoGetNewsListParser : ResponseParser<NewsRespModel>()
