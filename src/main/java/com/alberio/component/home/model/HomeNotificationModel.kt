/*
 * Carries one notice: a title, an id, text and link fields, a nullable path and flags.
 */
package com.alberio.component.home.model

data class HomeNotificationModel(
    var title:String,
    var id:Long,
    val important:Boolean,
    val type:Int,
    val content_type:Int,
    val url:String,
    val created_at:String,
    val description:String,
    val path:String?
)
