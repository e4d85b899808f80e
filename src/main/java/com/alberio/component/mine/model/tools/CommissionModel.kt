package com.alberio.component.mine.model.tools

/**
 * 佣金
 */
data class CommissionModel(
    val name: String?,
    val date_end: String?,
    val date_start: String?,
    val is_safe_year: Int,
    val ratios: List<CommissionRatiosModel>?
)
