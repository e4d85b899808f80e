/*
 * Serializable share data whose only mutable field is shareToPoster; description is the one
 * non-nullable string.
 */
package com.alberio.common.model

import java.io.Serializable

data class ShareModel(
    val image: String?,
    val url: String?,
    val title: String?,
    val description: String,
    val large_image: String?,
    val insure_url: String?,
    val is_sale_online: Int,
    val sale_way: Int,
    var shareToPoster: Boolean
) : Serializable
