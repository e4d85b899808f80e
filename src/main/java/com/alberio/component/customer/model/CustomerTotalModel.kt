/*
 * Groups five integer counters, one per named category, in one immutable value.
 */
package com.alberio.component.customer.model

data class CustomerTotalModel(
    val birthday: Int,
    val renewal_policy: Int,
    val will_expire_policy: Int,
    val visit_customer: Int,
    val hesitation_policy: Int
)
