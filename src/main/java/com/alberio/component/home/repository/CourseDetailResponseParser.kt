/*
 * Specializes ResponseParser to CourseDetailModel, and all parsing logic is inherited unchanged.
 */
package com.alberio.component.home.repository

import com.alberio.common.model.CourseDetailModel
import com.alberio.common.network.parser.ResponseParser

class CourseDetailResponseParser : ResponseParser<CourseDetailModel>()
