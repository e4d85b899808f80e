/*
 * Describes one product with a numeric price, image and link strings, and display and favorite
 * flags.
 */
package com.alberio.component.home.model

data class HomeProductModel(
    var id:String, //卡片ID
    val name:String,
    val description:String,
    val image_url:String,
    val age:String,
    val price:Double,
    val is_favorite:Boolean,
    val h5_url:String,
    val display:Boolean
)
