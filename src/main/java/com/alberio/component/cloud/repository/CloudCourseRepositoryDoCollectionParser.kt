package com.alberio.component.cloud.repository

import com.alberio.common.model.CommonCollectionModel
import com.alberio.common.network.parser.ResponseParser

/**
 * 收藏匹配数据对象
 */
class CloudCourseRepositoryDoCollectionParser : ResponseParser<CommonCollectionModel>()
