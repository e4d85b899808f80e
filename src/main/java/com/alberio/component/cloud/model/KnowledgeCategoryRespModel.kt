/*
 * Wraps a list of TabTypeModel entries, and unlike the other models here that list cannot be null.
 */
package com.alberio.component.cloud.model

data class KnowledgeCategoryRespModel(
    val list:List<TabTypeModel>
)
