/*
 * Carries a single nullable id, so readers must handle a missing value.
 */
package com.alberio.component.customer.model

data class AddVisitPlanResultModel(val id: String?)
