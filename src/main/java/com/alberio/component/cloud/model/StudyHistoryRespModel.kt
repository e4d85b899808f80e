/*
 * Wraps a non-null list of CourseModel entries as one study history response.
 */
package com.alberio.component.cloud.model

import com.alberio.common.model.CourseModel

data class StudyHistoryRespModel(
    val list: List<CourseModel>
)
