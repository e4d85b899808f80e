/*
 * Describes one order's commission record; every field, amounts, rates and dates included, is a
 * String, so callers parse any numbers themselves.
 */
package com.alberio.component.mine.model

data class CommissionDetailModel(
    val order_id: String,
    val policy_id: String,
    val status: String,
    val status_id: String,
    val product_name: String,
    val holder: String,
    val accept_date: String,
    val fee: String,
    val first_fee: String,
    val rate: String,
    val first_commission: String,
    val hesitation_date_start: String,
    val hesitate_date: String
)
