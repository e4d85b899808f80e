/*
 * Holds one discount entry: year and pay-year values with their units, plus a ratio string.
 */
package com.alberio.component.mine.model

data class DiscountModel(
    val year: String ,
    val year_unit: Int,
    val pay_year: Int,
    val pay_year_unit: Int,
    val ratio: String
)
