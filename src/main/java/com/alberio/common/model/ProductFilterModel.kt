/*
 * Immutable holder pairing a key and category name with a list of product category models.
 */
package com.alberio.common.model

data class ProductFilterModel(val key: String, val cat_name: String, val list: List<ProductCategoryModel>)
