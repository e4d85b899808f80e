/*
 * Holds three money amounts as doubles: this month, next month and official receipts.
 */
package com.alberio.component.mine.model

data class BaseFinanceModel(
    val thisMonthMoney: Double,
    val nextMonthMoney: Double,
    val officialReceiptsMoney: Double
)
