package com.alberio.component.mine.model.tools

/**
 * 佣金比例
 */
data class CommissionRatiosModel(
    val pay_year: Int,
    val pay_year_unit: Int,
    val ratio1: String?,
    val ratio2: String?,
    val ratio3: String?,
    val ratio4: String?,
    val ratio5: String?,
    val year: String?,
    val year_unit: Int
)
