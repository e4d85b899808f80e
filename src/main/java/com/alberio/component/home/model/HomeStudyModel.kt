/*
 * Immutable study-content item with cover, title, description, publish time, type and views.
 */
package com.alberio.component.home.model

data class HomeStudyModel(
    val id: String,
    val cover: String,
    val title: String,
    val description: String,
    val publish_at: String,
    val content_type: Int,
    val views: Long
)
