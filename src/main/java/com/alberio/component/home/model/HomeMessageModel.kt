/*
 * Holds one home message: two type codes, title, description, creation time and path.
 */
package com.alberio.component.home.model

data class HomeMessageModel(
        val type: Int,
        val title: String?,
        val description: String?,
        val content_type: Int,
        val created_at: String,
        val path: String?
)
