package com.alberio.component.cloud.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.cloud.model.NewsCategoryRespModel

/**
 * 获取新闻分类匹配数据对象
 */
class CloudCourseRepositoryDoGetNewsCategoryParser : ResponseParser<NewsCategoryRespModel>()
