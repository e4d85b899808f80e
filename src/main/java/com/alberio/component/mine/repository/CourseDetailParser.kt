/*
 * Specializes ResponseParser to yield a CourseDetailModel and adds no logic of its own.
 */
package com.alberio.component.mine.repository

import com.alberio.common.model.CourseDetailModel
import com.alberio.common.network.parser.ResponseParser

class CourseDetailParser: ResponseParser<CourseDetailModel>()
