/*
 * Holds a poster category as a non-null string id and name.
 */
package com.alberio.component.mine.model

data class PosterCategoryModel(
    val id:String,
    val name:String
)
