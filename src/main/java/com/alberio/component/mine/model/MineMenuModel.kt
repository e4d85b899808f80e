/*
 * One menu section: an optional title, a column count and optional items.
 */
package com.alberio.component.mine.model

data class MineMenuModel(
    var subject:String?,// 栏目标题
    val column:Int,// 栏目数量
    val item:List<MineMenuItemModel>?
)
