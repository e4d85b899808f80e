package com.alberio.component.mine.model

/**
 * @description:user's my data
 */
data class MineHomeModel(
    var assets: AssetsModel?,
    var activation_url:String,
    val show_assets:Boolean,
    var exam_status: Int = 1,
    val menu:List<MineMenuModel>?
)
