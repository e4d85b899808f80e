/*
 * Carries one course's full detail, including its share data and its favorite and check-in state.
 */
package com.alberio.common.model

/**
 * Only description, publish_at and check_in may be null.
 */
data class CourseDetailModel(
    val title: String,
    val thumb: String,
    val content_type: Int,
    val description: String?,
    val publish_at: String?,
    val content: String,
    val views: Long,
    val is_favorite: Boolean,
    val is_share: Int,
    val share: ShareModel,
    val favorite_num: Long,
    val cat_id: String,
    val check_in: String?,
    val is_check_in: Boolean
)
