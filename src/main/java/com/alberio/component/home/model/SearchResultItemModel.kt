/*
 * Search hit with nullable id, title and path and a non-null content_type.
 */
package com.alberio.component.home.model

data class SearchResultItemModel(
    val id: String?,
    val title: String?,
    val path: String?,
    val content_type: Int
)
