package com.alberio.component.mine.model

// 团队今日签到概括
data class TeamTodayAttendanceModel(
    val team_number: Long,
    val sign_number: Int,
    val not_sign_number: Int,
)
