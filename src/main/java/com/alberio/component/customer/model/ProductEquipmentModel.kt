/*
 * Serializable customer–product record; only type is non-null, and only reason and type can be
 * reassigned after construction.
 */
package com.alberio.component.customer.model

import java.io.Serializable

data class ProductEquipmentModel(
    val customer_id: String?,
    val product_id: String?,
    val product_code: String?,
    val product_name: String?,
    var reason:String?,
    val created_at:String?,
    val provide_id:String?,
    var type:Int
):Serializable
