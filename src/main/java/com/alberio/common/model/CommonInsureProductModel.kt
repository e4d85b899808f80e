/*
 * Holds one insurance product record; as a data class, its equality, hashCode and copy cover every
 * constructor field.
 */
package com.alberio.common.model

/**
 * Only id and selected can be reassigned; online_insure_url, code, name_short and share may be
 * null.
 */
data class CommonInsureProductModel(
    var id: String,
    val name: String,
    val description: String,
    val image_url: String,
    val age: String,
    val price: Double,
    val totalSales: String,
    val extra: String,
    val is_favorite: Boolean,// 用户是否收藏
    var selected: Boolean,// 是否选中
    val range: String,
    val plan_url: String,// plan 页面 url
    val online_insure_url: String?,// 销售页面 url
    val h5_url: String,
    val display: Boolean,//是否允许 展示
    val status: Int,
    val sale_way: Int,
    val qrcode_url: String,
    val is_order_online: Int,
    val is_sale_online: Int,
    val is_proposal: Int,
    val code: String?,
    val company_id: String,
    val name_short: String?,
    val share: ShareModel?
)
