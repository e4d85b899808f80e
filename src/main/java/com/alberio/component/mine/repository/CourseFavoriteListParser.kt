/*
 * Specializes ResponseParser to yield a CourseListRespModel and adds no logic of its own.
 */
package com.alberio.component.mine.repository

import com.alberio.common.model.CourseListRespModel
import com.alberio.common.network.parser.ResponseParser

class CourseFavoriteListParser: ResponseParser<CourseListRespModel>()
