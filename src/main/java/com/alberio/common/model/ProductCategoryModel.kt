/*
 * Serializable product category record; only parentKey and selected can change after construction.
 */
package com.alberio.common.model

import java.io.Serializable

/**
 * id and name may be null.
 */
data class ProductCategoryModel(
    val id: String?,
    val name: String?,
    var parentKey: String,
    var selected: Boolean
) : Serializable
