package com.alberio.component.mine.model

// 团队概况
data class TeamRelationModel(
    val rank_name: String,  // 等级名称
    val number: Int,
    val user_ids: String,
)
