package com.alberio.component.mine.model

/**
 * @description:用户信息
 */
data class MemberInfoModel(
    val id: String,
    val name: String,
    val real_name: String,
    val mobile: String,
    val rank: String,
    val team_name: String,
    val avatar: String,
    val is_sign: Int,
    val team_member_number: Int
)
