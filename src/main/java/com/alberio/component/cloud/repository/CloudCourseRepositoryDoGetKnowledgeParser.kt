package com.alberio.component.cloud.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.cloud.model.KnowledgeRespModel

/**
 * 知识匹配数据对象
 */
class CloudCourseRepositoryDoGetKnowledgeParser : ResponseParser<KnowledgeRespModel>()
