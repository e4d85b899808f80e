/*
 * Holds the list of TabTypeModel tabs, and that list may be null, so readers must check it first.
 */
package com.alberio.component.cloud.model

data class NewsCategoryRespModel(
    val list: List<TabTypeModel>?
)
