package com.alberio.component.cloud.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.cloud.model.NewsModel

/**
 * 获取新闻详情数据对象
 */
class CloudCourseRepositoryDoGetNewsDetailParser : ResponseParser<NewsModel>()
