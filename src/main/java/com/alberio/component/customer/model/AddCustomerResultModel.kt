/*
 * Wraps one non-null customer_id string as an immutable data-class result.
 */
package com.alberio.component.customer.model

data class AddCustomerResultModel(val customer_id: String)
