package com.alberio.component.cloud.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.cloud.model.KnowledgeCategoryRespModel

/**
 * 知识分类数据对象
 */
class CloudCourseRepositoryDoGetKnowledgeCategoryParser : ResponseParser<KnowledgeCategoryRespModel>()
