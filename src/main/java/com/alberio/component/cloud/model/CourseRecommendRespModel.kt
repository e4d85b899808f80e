/*
 * Wraps a non-null list of CourseModel entries under the single field list.
 */
package com.alberio.component.cloud.model

import com.alberio.common.model.CourseModel

data class CourseRecommendRespModel(val list: List<CourseModel>)
