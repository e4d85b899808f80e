/*
 * Pairs a product name, which may be null, with an integer count.
 */
package com.alberio.component.mine.model.team

data class ProductPerformanceModel(
    val name: String?,
    val count: Int,
)
