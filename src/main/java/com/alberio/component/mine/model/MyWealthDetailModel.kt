/*
 * Holds wealth figures as three non-null Double amounts, plus an optional month label and an
 * optional list of income rows.
 */
package com.alberio.component.mine.model

data class MyWealthDetailModel (
    val firstInstallmentMonth: String?,//首期提成所在的自然月
    val incomeBreakdown: List<IncomeDetailModel>?,
    val incomeBreakdownMonth:String?,//收入明细所属月份
    val nextMonthMoney: Double,
    val officialReceiptsMoney: Double,//已转正的到帐金额
    val thisMonthMoney: Double//本月新增的到帐金额
        ){

    /**
     * Each income row pairs a nullable name with a nullable description.
     */
    data class IncomeDetailModel(
        val name:String?,
        val desc:String?
    )
}
