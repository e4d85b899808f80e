/*
 * Wraps a list of DiscountModel entries in a single object.
 */
package com.alberio.component.mine.model

data class DiscountRespModel(
        val list: List<DiscountModel>
)
