package com.alberio.component.mine.model

/**
 * Unlike TeamPerformanceModel, user_ids is non-null; number and plan_number are separate counts.
 */
data class TeamPlanModel(
    var rank_name: String,  // 等级名称
    var number: Int,   // 总数
    var user_ids: String,
    val id: String,     // 规划 id
    val name: String,   // 规划名称
    val plan_number: Int,   // 规划人数
    val plan_date: String   // 规划时间
)
