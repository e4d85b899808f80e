/*
 * Wraps a non-null list of CourseModel entries, the same shape as CourseRecommendRespModel.
 */
package com.alberio.component.cloud.model

import com.alberio.common.model.CourseModel

data class DailyLessonRespModel(val list: List<CourseModel>)
