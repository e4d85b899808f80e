package com.alberio.component.mine.model

/**
 * @description:我的 item
 */
data class MineMenuItemModel(
    val path:String?,
    val alias:String?,
    val name:String?,
    val icon:String?
)
