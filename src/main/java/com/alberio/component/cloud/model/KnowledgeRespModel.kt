/*
 * Wraps a non-null list of CourseModel entries as one knowledge response.
 */
package com.alberio.component.cloud.model

import com.alberio.common.model.CourseModel

data class KnowledgeRespModel(
    val list: List<CourseModel>
)
