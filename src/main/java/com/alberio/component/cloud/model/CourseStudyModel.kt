/*
 * Bundles daily records, a daily lesson, recommended courses, knowledge categories and a visitor
 * flag; every field except is_visitor may be null.
 */
package com.alberio.component.cloud.model

import com.alberio.common.model.CourseModel

data class CourseStudyModel(
    val daily_records: DailyRecordsModel?,
    val daily_lesson: CourseModel?,
    val home_recommend: List<CourseModel>?,
    val knowledge_category: List<CourseCategoryModel>?,
    val is_visitor: Boolean
)
