/*
 * Describes one course list entry, made Serializable for Java serialization.
 */
package com.alberio.common.model

import java.io.Serializable

/**
 * If omitted, content_type defaults to -1 and is_favorite to false; status alone is read-only.
 */
data class CourseModel (
    var id:String?,
    var cover:String?,
    var content_type:Int = -1,
    var title: String?,//	课程标题
    var is_favorite: Boolean = false,//	是否收藏当前课程
    var played:String?, //	课程热度
    var views: Long,
    var publish_at:String?,
    var description: String?,
    val status: Int,
) : Serializable
