/*
 * Holds one team performance entry: counts, fee strings, rank name, member ids and date.
 */
package com.alberio.component.mine.model

data class TeamPerformanceModel(
    var title: String?,
    var count: Int,
    var fee: String?,
    var std_fee: String?,
    var rank_name: String,  // 等级名称
    var user_ids: String?,     // 会员 ID
    val date: String,
    val count_user: Int
)
