/*
 * Specializes ResponseParser to CourseRespModel, adding no members beyond the inherited ones.
 */
package com.alberio.component.home.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.home.model.CourseRespModel

class CourseRecommendResponseParser : ResponseParser<CourseRespModel>()
