/*
 * Pairs an insurance company name with whether it is selected.
 */
package com.alberio.component.home.model

data class HomeInsuranceCompanyModel(
        val name: String,
        val selected: Boolean
)
