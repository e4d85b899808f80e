package com.alberio.component.mine.model

// 团队规划概况
data class TeamTotalPlanModel(
    val member_number: String,  // 成员总人数
    val plan_number: String,    // 规划总数
    val list: List<TeamPlanModel>,
)
