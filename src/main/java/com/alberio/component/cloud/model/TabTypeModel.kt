/*
 * Pairs a string id with a name; NewsCategoryRespModel holds a list of these.
 */
package com.alberio.component.cloud.model

data class TabTypeModel(
    val id: String,
    val name: String
)
