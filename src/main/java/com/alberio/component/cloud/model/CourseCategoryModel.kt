/*
 * Pairs a category id with its name, both non-null; CourseStudyModel lists these as
 * knowledge_category.
 */
package com.alberio.component.cloud.model

data class CourseCategoryModel(val id: String, val name: String)
