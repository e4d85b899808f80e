/*
 * Wraps a non-null list of NewsModel items as one response.
 */
package com.alberio.component.cloud.model

data class NewsRespModel(
    val list: List<NewsModel>
)
