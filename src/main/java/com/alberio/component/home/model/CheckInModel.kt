package com.alberio.component.home.model

/**
 * 签到数据
 */
data class CheckInModel(
        val consecutive_days: Int,
        val server_time: Long
)
