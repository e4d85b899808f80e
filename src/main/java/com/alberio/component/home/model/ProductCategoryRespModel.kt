/*
 * Response wrapper holding a read-only list of ProductCategoryModel entries.
 */
package com.alberio.component.home.model

import com.alberio.common.model.ProductCategoryModel

data class ProductCategoryRespModel(
    val list: List<ProductCategoryModel>
)
