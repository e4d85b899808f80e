/*
 * Serializable holder for a String-keyed ProductCategoryModel map, which stays null until
 * assigned.
 */
package com.alberio.component.home.model

import com.alberio.common.model.ProductCategoryModel

import java.io.Serializable

/**
 * 描述：可序列化的分类数据映射
 */
class SerializableMap : Serializable {
    var map: Map<String, ProductCategoryModel>? = null
}
