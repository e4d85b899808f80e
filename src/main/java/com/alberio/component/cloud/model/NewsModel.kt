/*
 * Holds one news item: its text and cover, author, view count and flags, plus an optional
 * ShareModel.
 */
package com.alberio.component.cloud.model

import com.alberio.common.model.ShareModel

/**
 * Only share is nullable; every other property must be present when an instance is built.
 */
data class NewsModel(
    val title: String,
    val cover: String,
    val id: String,
    val publish_at: String,
    val views: Long,
    val is_important: Boolean,
    val author: String,
    val content_type: Int,
    val content: String,
    val h5_url: String,
    val is_share: Boolean,
    val share: ShareModel?
)
