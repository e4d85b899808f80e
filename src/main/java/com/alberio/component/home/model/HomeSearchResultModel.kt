/*
 * Groups search result items under a type name; items may be null.
 */
package com.alberio.component.home.model

data class HomeSearchResultModel (
    val type_name:String,
    val item:MutableList<SearchResultItemModel>?
)
